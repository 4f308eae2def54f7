package com.pelrerix.yun.utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PageUtils {
    /**
     * A page that did not land finishes both indicators; the page returned is the one before it,
     * so the next load-more asks for it again. Page 1 stays 1.
     */
    public static int pageFailed(RefreshLayout layout, int page) {
        layout.finishRefresh(false);
        layout.finishLoadMore(false);
        return page > 1 ? page - 1 : page;
    }
}
