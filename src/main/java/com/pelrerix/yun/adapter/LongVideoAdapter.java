package com.pelrerix.yun.adapter;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.LongVideoDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LongVideoAdapter extends BaseQuickAdapter<LongVideoDTO.DataBean.ListBean, BaseViewHolder> {
    public LongVideoAdapter(List<LongVideoDTO.DataBean.ListBean> data) {
        super(R.layout.item_advertisement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongVideoDTO.DataBean.ListBean item) {
    }
}
