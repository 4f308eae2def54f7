/*
 * Settings screen with three taps handled in onViewClicked: back closes it, the phone-info row
 * opens PhoneInfoActivity, and the youth-mode row shows a PwdDialog. The dialog's listener decides
 * what happens next. Turning youth mode on dismisses the dialog, opens YouthActivity and closes
 * this screen; turning it off only dismisses the dialog.
 */
package com.pelrerix.yun.view.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.view.dialog.PwdDialog;
import com.pelrerix.yun.view.main.YouthActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("设置");
        // The shared title bar's more button has no use here.
        mIvMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_youth, R.id.tv_phone_info})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_youth:
                // A fresh dialog is made on each tap, and the listener below captures it so each
                // callback can dismiss this instance.
                PwdDialog pwdDialog = new PwdDialog();
                pwdDialog.setConfimListener(new PwdDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOpenYouthModel() {
                        pwdDialog.dismiss();
                        startActivity(new Intent(SettingActivity.this, YouthActivity.class));
                        // Closing here leaves YouthActivity without the settings screen under it.
                        finish();
                    }

                    @Override
                    public void onCloseYouthModel() {
                        pwdDialog.dismiss();
                    }
                });
                pwdDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_phone_info:
                startActivity(new Intent(this, PhoneInfoActivity.class));
                break;
        }
    }
}
