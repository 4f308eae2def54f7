package com.pelrerix.yun.view.main.bar;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;

public class BarDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.item_advertisement;
    }

    @Override
    protected void initViews() {
    }
}
