/*
 * Fills a recommendation grid from a flat list of RecommendMultiDTO rows. The constructor maps
 * each item type to a layout, and BaseMultiItemQuickAdapter picks the layout by the row's
 * getItemType before it calls convert. convert then casts the row's object to the type that its
 * view type implies.
 */
package com.pelrerix.yun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.RecommendDTO;
import com.pelrerix.yun.dto.RecommendMultiDTO;
import com.pelrerix.yun.utils.CornersTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Recommendation grid: 17001 a section title (a String), 17002 a small item and 17003 a big item
 * (both a ListBean; the grid gives the big one the full width).
 */
public class RecommendMultiAdapter extends BaseMultiItemQuickAdapter<RecommendMultiDTO, BaseViewHolder> {

    public RecommendMultiAdapter(@Nullable List<RecommendMultiDTO> data) {
        super(data);
        addItemType(17001, R.layout.item_recommend_title);
        addItemType(17002, R.layout.item_recommend);
        addItemType(17003, R.layout.item_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMultiDTO item) {
        // Any type other than 17001 is treated as a ListBean, so a row built with a mismatched
        // type and object fails here with a ClassCastException.
        if (helper.getItemViewType() == 17001) {
            helper.setText(R.id.tv_title, (String) item.getObject());
        } else {
            RecommendDTO.DataBean.ListBean listBean = (RecommendDTO.DataBean.ListBean) item.getObject();
            helper.setText(R.id.tv_title, listBean.getTitle());
            Glide.with(getContext()).load(listBean.getCover_img())
                    .transform(new CornersTransform(getContext(), 6))
                    .into((ImageView) helper.getView(R.id.iv_img));
        }
    }
}
