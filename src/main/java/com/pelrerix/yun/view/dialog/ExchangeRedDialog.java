package com.pelrerix.yun.view.dialog;

import androidx.fragment.app.DialogFragment;

import com.pelrerix.yun.dto.RedExchangeDTO;
import com.pelrerix.yun.dto.UserCenterDTO;

import java.util.List;

public class ExchangeRedDialog extends DialogFragment {
    public ExchangeRedDialog(RedExchangeDTO.DataBean data, List<UserCenterDTO.DataBean.TaskBean> tasks) {
    }

    public void setConfirmListener(OnConfirmListener listener) {
    }

    public interface OnConfirmListener {
        void onSign();

        void onMoveToVideo();

        void onMoveToGround();

        void onGetRed(int id);
    }
}
