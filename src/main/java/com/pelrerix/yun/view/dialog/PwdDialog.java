/*
 * Turns a youth mode on or off with a four-character password kept in SPUtils. When the mode is
 * off, a valid entry stores the password, sets the flag and calls onOpenYouthModel; when it is on,
 * only the stored password clears the flag and calls onCloseYouthModel. Any other entry just shows
 * a toast and changes nothing.
 */
package com.pelrerix.yun.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrerix.yun.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PwdDialog extends DialogFragment {

    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    private OnConfirmListener mListener;

    private Unbinder mUnbinder;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pwd, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View v) {
        // onConfirm runs on every tap, before the input is checked, whatever the outcome.
        mListener.onConfirm();
        String pwd = mEtPwd.getText().toString();
        if (pwd.length() != 4) {
            ToastUtils.showShort("请输入4位密码");
        } else if (!SPUtils.getInstance().getBoolean("isYouth")) {
            SPUtils.getInstance().put("youthPwd", pwd);
            SPUtils.getInstance().put("isYouth", true);
            mListener.onOpenYouthModel();
        } else if (pwd.equals(SPUtils.getInstance().getString("youthPwd"))) {
            SPUtils.getInstance().put("isYouth", false);
            mListener.onCloseYouthModel();
        } else {
            ToastUtils.showShort("密码错误");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onOpenYouthModel();

        void onCloseYouthModel();
    }
}
