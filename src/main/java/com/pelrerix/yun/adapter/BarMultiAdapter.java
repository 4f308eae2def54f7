/*
 * Binds a mixed list of bar posts and advertisement slots. Each GroundMultiDTO's own type code
 * picks the layout: 18001 for a post and 18002 for an ad. A post row shows its counts and text,
 * then the author's name, level badge and avatar. It then shows one of four media blocks, chosen
 * by post type and image count, and finally the like icon. Ad rows are inflated from their layout
 * and get no data here.
 */
package com.pelrerix.yun.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.BarPostListDTO;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.utils.CornersTransform;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BarMultiAdapter extends BaseMultiItemQuickAdapter<GroundMultiDTO, BaseViewHolder> {

    public BarMultiAdapter(@Nullable List<GroundMultiDTO> data) {
        super(data);
        // Only these two layouts are registered, so every item must report one of these codes.
        addItemType(18001, R.layout.item_bar);
        addItemType(18002, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundMultiDTO item) {
        // The view type equals the item's type code, so a row of type 18001 always holds the
        // item_bar layout.
        switch (helper.getItemViewType()) {
            case 18001:
                // Items of type 18001 must carry a post bean as their object, or this cast throws
                // ClassCastException.
                BarPostListDTO.DataBean.ListBean listBean = (BarPostListDTO.DataBean.ListBean) item.getObject();
                helper.setText(R.id.tv_like, listBean.getTopic_post_loves());
                helper.setText(R.id.tv_eye, listBean.getTopic_post_looks());
                helper.setText(R.id.tv_content, listBean.getTopic_post_content());
                helper.setText(R.id.tv_user_name, listBean.getUser_nick_name());
                helper.setText(R.id.tv_user_vip, listBean.getUser_level_title());
                // With no level colour, the badge falls back to grey text on a fresh grey background
                // (a reused row may hold a recoloured one) and no level icon.
                if (StringUtils.isEmpty(listBean.getUser_level_bg_color())) {
                    helper.setTextColor(R.id.tv_user_vip, Color.parseColor("#868686"));
                    helper.getView(R.id.tv_user_vip).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_trans_9_c));
                    // Clearing cancels any pending load into the icon view, so a recycled row does
                    // not show the previous author's level icon.
                    Glide.with(getContext()).clear((ImageView) helper.getView(R.id.iv_vip));
                } else {
                    // The level colour must be a string Color.parseColor accepts, such as #RRGGBB;
                    // otherwise parsing throws IllegalArgumentException.
                    helper.setTextColor(R.id.tv_user_vip, Color.parseColor(listBean.getUser_level_bg_color()));
                    // The badge background must be a GradientDrawable for this cast to succeed. It is
                    // mutated first so the colour stays on this row's badge.
                    GradientDrawable gradientDrawable = (GradientDrawable) helper.getView(R.id.tv_user_vip).getBackground().mutate();
                    // Replacing "#" with "#4D" adds an alpha byte, making the background a
                    // translucent copy of the text colour. For example, #FF8800 becomes #4DFF8800,
                    // which is alpha 77 of 255, about 30% opacity. Only a six-digit #RRGGBB value
                    // yields a valid eight-digit colour here.
                    gradientDrawable.setColor(Color.parseColor(listBean.getUser_level_bg_color().replace("#", "#4D")));
                    Glide.with(getContext()).load(listBean.getUser_level_cover_img())
                            .into((ImageView) helper.getView(R.id.iv_vip));
                }
                // The avatar is passed to CornersTransform with radius 16, while the post media
                // below use 6.
                Glide.with(getContext()).load(listBean.getUser_head_img())
                        .transform(new CornersTransform(getContext(), 16))
                        .into((ImageView) helper.getView(R.id.iv_img));
                // Type 2 is a video post: only the video frame is shown, and the cover image is
                // loaded into it. setGone(id, true) hides a view and false shows it. This branch
                // sets all four media blocks, so a recycled row shows nothing from its previous
                // post.
                if (listBean.getTopic_post_type() == 2) {
                    helper.setGone(R.id.fl_video, false);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                    Glide.with(getContext()).load(listBean.getTopic_post_cover_img())
                            .transform(new CornersTransform(getContext(), 6))
                            .into((ImageView) helper.getView(R.id.iv_video));
                } else if (listBean.getTopic_post_type() == 1) {
                    // Type 1 is an image post, so the video block is hidden. The image count picks
                    // the block: 1 shows a single large image, 2 shows a pair, and 3 or more show
                    // a three-image strip.
                    helper.setGone(R.id.fl_video, true);
                    if (listBean.getTopic_post_imgs().size() == 1) {
                        helper.setGone(R.id.iv_img_single, false);
                        helper.setGone(R.id.ll_img_double, true);
                        helper.setGone(R.id.ll_img_more, true);
                        Glide.with(getContext()).load(listBean.getTopic_post_imgs().get(0))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_single));
                    } else if (listBean.getTopic_post_imgs().size() == 2) {
                        helper.setGone(R.id.iv_img_single, true);
                        helper.setGone(R.id.ll_img_double, false);
                        helper.setGone(R.id.ll_img_more, true);
                        Glide.with(getContext()).load(listBean.getTopic_post_imgs().get(0))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_double_1));
                        Glide.with(getContext()).load(listBean.getTopic_post_imgs().get(1))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_double_2));
                    } else if (listBean.getTopic_post_imgs().size() >= 3) {
                        // Only the first three images are loaded, but the count label shows the
                        // full total. For example, 5 images give three thumbnails and the label
                        // "5张".
                        helper.setGone(R.id.iv_img_single, true);
                        helper.setGone(R.id.ll_img_double, true);
                        helper.setGone(R.id.ll_img_more, false);
                        Glide.with(getContext()).load(listBean.getTopic_post_imgs().get(0))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_more_1));
                        Glide.with(getContext()).load(listBean.getTopic_post_imgs().get(1))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_more_2));
                        Glide.with(getContext()).load(listBean.getTopic_post_imgs().get(2))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_more_3));
                        helper.setText(R.id.tv_size, listBean.getTopic_post_imgs().size() + "张");
                    }
                } else {
                    // Any other post type is shown as text only, with every media block hidden.
                    helper.setGone(R.id.fl_video, true);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                }
                // Only the value 1 shows the icon_ground_like_s icon; any other value shows
                // icon_ground_like_n. Both branches set the icon, so a recycled row never keeps
                // the old state.
                if (listBean.getTopic_post_is_love() == 1) {
                    helper.setImageResource(R.id.iv_like, R.mipmap.icon_ground_like_s);
                } else {
                    helper.setImageResource(R.id.iv_like, R.mipmap.icon_ground_like_n);
                }
                break;
            case 18002:
                // Advertisement rows stay exactly as their layout inflates them; nothing is bound.
                break;
        }
    }
}
