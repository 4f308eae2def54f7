package com.pelrerix.yun.adapter;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.ShopListDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopListDTO.DataBean.ListBean, BaseViewHolder> {
    public ShopAdapter(List<ShopListDTO.DataBean.ListBean> data) {
        super(R.layout.item_advertisement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListDTO.DataBean.ListBean item) {
    }
}
