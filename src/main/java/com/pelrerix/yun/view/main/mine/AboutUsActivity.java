/*
 * Shows an about screen with a fixed title, a hidden more icon and a version line; iv_back closes
 * it.
 */
package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("关于我们");
        mIvMore.setVisibility(View.GONE);
        // The line joins the app name and version name, so an app named App at version 1.0 shows
        // "App V1.0".
        mTvVersion.setText(AppUtils.getAppName() + " V" + AppUtils.getAppVersionName());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
