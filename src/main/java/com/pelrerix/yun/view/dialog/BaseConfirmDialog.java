/*
 * A confirm dialog fragment whose four texts are held in fields by the setters and copied into the
 * bound views only when the view is created. A tap on either button reaches onViewClicked; confirm
 * first calls the listener, then both paths dismiss.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A title, a text and two buttons. The texts are set before show; confirm calls the listener and
 * closes, cancel only closes.
 */
public class BaseConfirmDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Set these before show: they are read once in onCreateView, and setting one after that leaves
     * the shown text unchanged.
     */
    private String title, content, confirm, cancel;
    private OnConfirmListener mListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base_confirm, container, false);
        // Fills the four @BindView fields; it must run before the setText calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this, view);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mTvConfirm.setText(confirm);
        mTvCancel.setText(cancel);
        return view;
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // The listener is called without a null check, so setConfirmListener must have been
            // called before confirm is tapped.
            mListener.onConfirm();
        }
        dismiss();
    }

    public void setTvTitle(String title) {
        this.title = title;
    }

    public void setTvContent(String content) {
        this.content = content;
    }

    public void setTvConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setTvCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
