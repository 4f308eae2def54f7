/*
 * A dialog fragment showing a claimed red packet's title and amount, with one confirm button that
 * calls the listener and then dismisses.
 */
package com.pelrerix.yun.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelrerix.yun.R;

/**
 * Shows a claimed red packet: the task's title and the amount.
 */
public class RedPacketDialog extends DialogFragment {
    /**
     * Title and money must be set before the view is created; onCreateView reads them once.
     */
    private String mTitle;
    private String mMoney;
    private OnConfirmListener mListener;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMoney(String money) {
        mMoney = money;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_packet, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_money)).setText(mMoney + "元");
        // The listener is called without a null check, so setConfirmListener must come first. The
        // amount line appends the unit to the text, so a money of "0.5" shows "0.5元".
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            mListener.onConfirm();
            dismiss();
        });
        return view;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
