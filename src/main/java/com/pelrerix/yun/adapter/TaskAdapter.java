package com.pelrerix.yun.adapter;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.UserCenterDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<UserCenterDTO.DataBean.TaskBean, BaseViewHolder> {
    public TaskAdapter(List<UserCenterDTO.DataBean.TaskBean> data) {
        super(R.layout.item_advertisement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCenterDTO.DataBean.TaskBean item) {
    }
}
