package com.pelrerix.yun.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.TaskAdapter;
import com.pelrerix.yun.dto.RedExchangeDTO;
import com.pelrerix.yun.dto.UserCenterDTO;
import com.pelrerix.yun.view.main.PublishActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

/**
 * Shown when the balance is short for an exchange: how much is missing, and the tasks that earn
 * red packets with their actions.
 */
public class ExchangeRedDialog extends DialogFragment implements OnItemChildClickListener {
    private RedExchangeDTO.DataBean mData;
    private List<UserCenterDTO.DataBean.TaskBean> mTasks;
    private OnConfirmListener mListener;

    public ExchangeRedDialog(RedExchangeDTO.DataBean data, List<UserCenterDTO.DataBean.TaskBean> tasks) {
        mData = data;
        mTasks = tasks;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exchange_red, container, false);
        ((TextView) view.findViewById(R.id.tv_lack)).setText("红包余额不足，还差" + mData.getLack() + "元");
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TaskAdapter adapter = new TaskAdapter(mTasks);
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_finish);
        adapter.setOnItemChildClickListener(this);
        return view;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        UserCenterDTO.DataBean.TaskBean bean = mTasks.get(position);
        // As on the mine tab: status -1 goes to do the task by type, status 0 claims it. The
        // shop tab closes this dialog itself once signing succeeds; otherwise it closes before
        // the tab switches, while its fragment manager can still commit.
        if (bean.getStatus() == -1) {
            if (bean.getType() == 1) {
                mListener.onSign();
            } else if (bean.getType() == 2) {
                dismiss();
                startActivity(new Intent(getActivity(), PublishActivity.class));
            } else if (bean.getType() == 3) {
                dismiss();
                mListener.onMoveToVideo();
            } else if (bean.getType() == 4) {
                dismiss();
                mListener.onMoveToGround();
            }
        } else if (bean.getStatus() == 0) {
            dismiss();
            mListener.onGetRed(bean.getType());
        }
    }

    public interface OnConfirmListener {
        void onSign();

        void onMoveToVideo();

        void onMoveToGround();

        void onGetRed(int id);
    }
}
