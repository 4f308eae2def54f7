package com.pelrerix.yun.utils;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollCalculatorHelper2 {
    public ScrollCalculatorHelper2(int playId, int rangeTop, int rangeBottom) {
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
    }
}
