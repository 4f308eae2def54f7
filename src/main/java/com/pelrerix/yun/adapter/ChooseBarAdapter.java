/*
 * Binds each selectable bar to an adapter_choose_bar row, showing its title and its cover image
 * with corners rounded by CornersTransform at radius 8.
 */
package com.pelrerix.yun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.BarPublishListDTO;
import com.pelrerix.yun.utils.CornersTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ChooseBarAdapter extends BaseQuickAdapter<BarPublishListDTO.DataBean, BaseViewHolder> {

    public ChooseBarAdapter(@Nullable List<BarPublishListDTO.DataBean> data) {
        super(R.layout.adapter_choose_bar, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BarPublishListDTO.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Glide cancels any earlier load into the same ImageView when a new one starts, so a
        // recycled row never ends up showing the previous bar's cover.
        Glide.with(getContext()).load(item.getCover_img())
                .transform(new CornersTransform(getContext(), 8))
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
