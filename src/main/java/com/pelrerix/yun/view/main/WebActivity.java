/*
 * Sets up an in-app browser screen: initViews hides the more icon and installs both WebView
 * clients before it loads anything, so the first page's navigation and title are already handled,
 * while iv_back closes the screen.
 */
package com.pelrerix.yun.view.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;

/**
 * Shows the page at the "url" extra; the title bar takes the page's title.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.webView)
    WebView mWebView;

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        // Both bound views arrive here and are told apart by id; only iv_back has an effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        mIvMore.setVisibility(View.GONE);
        // Links open in this view rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // onReceivedTitle can fire again on later pages, and each time it overwrites the bar text.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitle.setText(title);
            }
        });
        // This runs only after the clients are set; loading first could let the first title arrive
        // with no one to handle it.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
