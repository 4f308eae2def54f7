/*
 * Shows each shop ListBean in an adapter_shop row. convert has Glide load the item image through
 * CornersTransform into iv_img, then sets the title and price text.
 */
package com.pelrerix.yun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.ShopListDTO;
import com.pelrerix.yun.utils.CornersTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One shop item: picture, title, price and the exchange button (tv_exchange).
 */
public class ShopAdapter extends BaseQuickAdapter<ShopListDTO.DataBean.ListBean, BaseViewHolder> {

    public ShopAdapter(@Nullable List<ShopListDTO.DataBean.ListBean> data) {
        super(R.layout.adapter_shop, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShopListDTO.DataBean.ListBean item) {
        // CornersTransform gets 8 here, not the 6 that the video lists pass.
        Glide.with(getContext()).load(item.getImg())
                .transform(new CornersTransform(getContext(), 8))
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle());
        // price is a string and is shown unparsed with 元 appended, so "9.9" becomes "9.9元".
        helper.setText(R.id.tv_price, item.getPrice() + "元");
    }
}
