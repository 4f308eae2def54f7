package com.pelrerix.yun.view.dialog;

import androidx.fragment.app.DialogFragment;

public class RedPacketDialog extends DialogFragment {
    public void setTitle(String title) {
    }

    public void setMoney(String money) {
    }

    public void setConfirmListener(OnConfirmListener listener) {
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
