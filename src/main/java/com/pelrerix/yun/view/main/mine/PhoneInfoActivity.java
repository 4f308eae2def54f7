/*
 * Shows a screen of this device's identifiers and build details as labelled lines: ID, MAC
 * address, Android ID, maker, model, supported ABIs and the app's channel. Everything is read once
 * in initViews, and the back button closes the screen.
 */
package com.pelrerix.yun.view.main.mine;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.MyApplication;
import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.utils.StatusBarUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;

public class PhoneInfoActivity extends BaseActivity {

    @BindView(R.id.tv_a) TextView mTvA;
    @BindView(R.id.tv_b) TextView mTvB;
    @BindView(R.id.tv_c) TextView mTvC;
    @BindView(R.id.tv_d) TextView mTvD;
    @BindView(R.id.tv_e) TextView mTvE;
    @BindView(R.id.tv_f) TextView mTvF;
    @BindView(R.id.tv_g) TextView mTvG;
    @BindView(R.id.iv_back) ImageView mIvBack;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.iv_more) ImageView mIvMore;

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_info;
    }

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);

        mTvTitle.setText("");
        mIvMore.setVisibility(View.GONE);

        // Joins the ABIs with commas and no trailing comma, e.g. {"arm64-v8a", "armeabi-v7a"}
        // gives "arm64-v8a,armeabi-v7a"; an empty array leaves abi empty.
        String abi = "";
        String[] abis = DeviceUtils.getABIs();
        for (int i = 0; i < abis.length; i++) {
            if (i == abis.length - 1) {

                abi = abi + abis[i];
            } else {
                abi = abi + abis[i] + ",";
            }

            // Each ABI is also logged on its own line at error level.
            Log.e("device---ABIs>", abis[i]);
        }

        mTvA.setText("ID: " + DeviceUtils.getUniqueDeviceId());
        mTvB.setText("MacAddress: " + DeviceUtils.getMacAddress());
        mTvC.setText("AndroidId: " + DeviceUtils.getAndroidID());
        mTvD.setText("Manufacturer: " + DeviceUtils.getManufacturer());
        mTvE.setText("Model: " + DeviceUtils.getModel());
        mTvF.setText("ABIs: " + abi);
        mTvG.setText("Channel: " + MyApplication.getChannel());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back: {

                finish();
            } break;

        }
    }
}
