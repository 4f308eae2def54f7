package com.pelrerix.yun.view.dialog;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public class ReportDialog extends DialogFragment {
    public ReportDialog(List<String> reasons) {
    }

    public void setConfirmListener(OnConfirmListener listener) {
    }

    public interface OnConfirmListener {
        void onConfirm(String reason);
    }
}
