/*
 * Binds each long-video entry to the shared item_recommend layout. BaseQuickAdapter calls convert
 * once per row, which sets the title text and has Glide load the cover URL into iv_img through
 * CornersTransform.
 */
package com.pelrerix.yun.adapter;

import android.widget.ImageView;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.LongVideoDTO;
import com.pelrerix.yun.utils.CornersTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * One long video: its cover and title.
 */
public class LongVideoAdapter extends BaseQuickAdapter<LongVideoDTO.DataBean.ListBean, BaseViewHolder> {
    public LongVideoAdapter(List<LongVideoDTO.DataBean.ListBean> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongVideoDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The cover goes through CornersTransform with the same argument, 6, as the recommendation
        // grid, so both lists draw item_recommend covers alike.
        Glide.with(getContext()).load(item.getCover_img())
                .transform(new CornersTransform(getContext(), 6))
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
