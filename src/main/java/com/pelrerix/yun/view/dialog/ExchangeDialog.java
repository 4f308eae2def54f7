package com.pelrerix.yun.view.dialog;

import androidx.fragment.app.DialogFragment;

import com.pelrerix.yun.dto.ShopListDTO;

public class ExchangeDialog extends DialogFragment {
    public void setData(ShopListDTO.DataBean.ListBean data) {
    }

    public void setConfirmListener(OnConfirmListener listener) {
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
