/*
 * A dialog fragment that shows a shop item's title and price with confirm and cancel; confirm
 * calls the listener and then dismisses, cancel only dismisses.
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
import com.pelrerix.yun.dto.ShopListDTO;

/**
 * Asks to confirm exchanging the shop item set by setData for its price.
 */
public class ExchangeDialog extends DialogFragment {
    /**
     * setData must run before the view is created, since onCreateView reads the title and price
     * from it without a null check.
     */
    private ShopListDTO.DataBean.ListBean mData;
    private OnConfirmListener mListener;

    public void setData(ShopListDTO.DataBean.ListBean data) {
        mData = data;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exchange, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mData.getTitle());
        ((TextView) view.findViewById(R.id.tv_price)).setText(mData.getPrice() + "元");
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Confirm needs setConfirmListener to have been called; the listener runs before dismiss.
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
