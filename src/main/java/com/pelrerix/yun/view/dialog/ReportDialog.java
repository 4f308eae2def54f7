/*
 * A dialog fragment that turns a list of report reasons into radio buttons in one group and, on
 * confirm, passes the checked button's text to the listener before dismissing. With nothing
 * checked it shows a toast and stays open.
 */
package com.pelrerix.yun.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrerix.yun.R;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Lists the report reasons as radio buttons; confirm hands the chosen one to the listener.
 */
public class ReportDialog extends DialogFragment {
    @BindView(R.id.rg_reason)
    RadioGroup mRgReason;

    private List<String> mReasons;
    private OnConfirmListener mListener;
    private Unbinder mUnbinder;

    public ReportDialog(List<String> reasons) {
        mReasons = reasons;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // One button per reason in list order; an empty list leaves the group empty, so confirm
        // can only show the toast. RadioGroup gives each added button that has no id a generated
        // one, which getCheckedRadioButtonId relies on.
        for (String reason : mReasons) {
            RadioButton button = new RadioButton(getContext());
            button.setText(reason);
            mRgReason.addView(button);
        }
        return view;
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // No button is checked: the id is -1 and findViewById gives null.
        RadioButton checked = mRgReason.findViewById(mRgReason.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtils.showShort("请选择举报原因");
            return;
        }
        // The reason is handed over as the button's text, not its position.
        mListener.onConfirm(checked.getText().toString());
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound group so the field no longer points at the destroyed view.
        mUnbinder.unbind();
    }

    public interface OnConfirmListener {
        void onConfirm(String reason);
    }
}
