package com.pelrerix.yun.view.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseConfirmDialog extends DialogFragment {
    public void setTvTitle(String title) {
    }

    public void setTvContent(String content) {
    }

    public void setTvConfirm(String confirm) {
    }

    public void setTvCancel(String cancel) {
    }

    public void setConfirmListener(OnConfirmListener listener) {
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
