/*
 * Binds each bar entry to one adapter_bar_list row: a rounded cover image, the title, the follower
 * count, and a follow button whose look depends on whether the bar is already followed.
 */
package com.pelrerix.yun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.BarListDTO;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BarListAdapter extends BaseQuickAdapter<BarListDTO.DataBean, BaseViewHolder> {

    public BarListAdapter(@Nullable List<BarListDTO.DataBean> data) {
        super(R.layout.adapter_bar_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BarListDTO.DataBean item) {
        // The 23dp radius is converted to pixels for the current screen; at density 2 it becomes
        // 46 px.
        Glide.with(getContext()).load(item.getCover_img())
                .transform(new RoundedCorners(ConvertUtils.dp2px(23)))
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_bar_name, item.getTitle());
        helper.setText(R.id.tv_bar_follow_num, "关注人数：" + item.getFollows());
        // Only the value 1 counts as followed, and any other value gets the unfollowed style. Both
        // branches set the background and the text, so a recycled row never keeps its previous
        // state.
        if (item.getIs_follow() == 1) {
            helper.setBackgroundResource(R.id.tv_bar_follow, R.drawable.bg_5441a9_16_c);
            helper.setText(R.id.tv_bar_follow, "进吧");
        } else {
            helper.setBackgroundResource(R.id.tv_bar_follow, R.drawable.bg_black_16_c);
            helper.setText(R.id.tv_bar_follow, "关注");
        }
    }
}
