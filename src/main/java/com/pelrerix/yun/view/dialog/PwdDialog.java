package com.pelrerix.yun.view.dialog;

import androidx.fragment.app.DialogFragment;

public class PwdDialog extends DialogFragment {
    public void setConfimListener(OnConfirmListener listener) {
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onOpenYouthModel();

        void onCloseYouthModel();
    }
}
