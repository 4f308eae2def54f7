package com.pelrerix.yun.view.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;

public class WebActivity extends BaseActivity {
    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvMore;
    WebView mWebView;

    public void onViewClicked(View view) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
    }
}
