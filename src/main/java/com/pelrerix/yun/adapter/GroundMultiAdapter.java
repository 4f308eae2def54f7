/*
 * Binds a mixed list of posts and advertisement slots, where the item's type code picks
 * item_ground (18001) or item_advertisement (18002). A post row shows the post's like and view
 * counts and its text. It also shows the topic's title, follower count and rounded cover, one
 * media block chosen by post type and image count, and the like icon. The media and like-icon
 * rules match BarMultiAdapter; this row shows topic details where that one shows the author. Ad
 * rows get no data.
 */
package com.pelrerix.yun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.GroundListDTO;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.utils.CornersTransform;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GroundMultiAdapter extends BaseMultiItemQuickAdapter<GroundMultiDTO, BaseViewHolder> {
    public GroundMultiAdapter(@Nullable List<GroundMultiDTO> data) {
        super(data);
        // Only these two layouts are registered, so every item must report one of these codes.
        addItemType(18001, R.layout.item_ground);
        addItemType(18002, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundMultiDTO item) {
        switch (helper.getItemViewType()) {
            case 18001:
                // Type 18001 items must hold a GroundListDTO.DataBean, or this cast throws
                // ClassCastException.
                GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean) item.getObject();
                helper.setText(R.id.tv_like, dataBean.getTopic_post_loves());
                helper.setText(R.id.tv_eye, dataBean.getTopic_post_looks());
                // The follower count is appended to a fixed label, so a count of 120 shows as
                // "关注人数：120".
                helper.setText(R.id.tv_look, "关注人数：" + dataBean.getTopic_follows());
                helper.setText(R.id.tv_content, dataBean.getTopic_post_content());
                helper.setText(R.id.tv_bar_name, dataBean.getTopic_title());
                // Type 2 is a video post: only the video frame is shown, with the post's cover
                // loaded into it. setGone(id, true) hides a view and false shows it, and this
                // branch sets all four media blocks.
                if (dataBean.getTopic_post_type() == 2) {
                    helper.setGone(R.id.fl_video, false);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                    Glide.with(getContext()).load(dataBean.getTopic_post_cover_img())
                            .transform(new CornersTransform(getContext(), 6))
                            .into((ImageView) helper.getView(R.id.iv_video));
                } else if (dataBean.getTopic_post_type() == 1) {
                    // Type 1 is an image post, so the video block is hidden. The image count
                    // chooses the block: 1 gives the single image, 2 the pair, and 3 or more the
                    // three-image strip.
                    helper.setGone(R.id.fl_video, true);
                    if (dataBean.getTopic_post_imgs().size() == 1) {
                        helper.setGone(R.id.iv_img_single, false);
                        helper.setGone(R.id.ll_img_double, true);
                        helper.setGone(R.id.ll_img_more, true);
                        Glide.with(getContext()).load(dataBean.getTopic_post_imgs().get(0))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_single));
                    } else if (dataBean.getTopic_post_imgs().size() == 2) {
                        helper.setGone(R.id.iv_img_single, true);
                        helper.setGone(R.id.ll_img_double, false);
                        helper.setGone(R.id.ll_img_more, true);
                        Glide.with(getContext()).load(dataBean.getTopic_post_imgs().get(0))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_double_1));
                        Glide.with(getContext()).load(dataBean.getTopic_post_imgs().get(1))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_double_2));
                    } else if (dataBean.getTopic_post_imgs().size() >= 3) {
                        // Only the first three images are loaded, while tv_size carries the full
                        // total. For example, 4 images show three thumbnails and "4张".
                        helper.setGone(R.id.iv_img_single, true);
                        helper.setGone(R.id.ll_img_double, true);
                        helper.setGone(R.id.ll_img_more, false);
                        Glide.with(getContext()).load(dataBean.getTopic_post_imgs().get(0))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_more_1));
                        Glide.with(getContext()).load(dataBean.getTopic_post_imgs().get(1))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_more_2));
                        Glide.with(getContext()).load(dataBean.getTopic_post_imgs().get(2))
                                .transform(new CornersTransform(getContext(), 6))
                                .into((ImageView) helper.getView(R.id.iv_img_more_3));
                        helper.setText(R.id.tv_size, dataBean.getTopic_post_imgs().size() + "张");
                    }
                } else {
                    // Any other post type is shown without media, with all four blocks hidden.
                    helper.setGone(R.id.fl_video, true);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                }
                // The topic cover uses Glide's RoundedCorners with 16dp converted to pixels (32 px
                // at density 2), whereas the post media above use CornersTransform.
                Glide.with(getContext()).load(dataBean.getTopic_cover_img())
                        .transform(new RoundedCorners(ConvertUtils.dp2px(16)))
                        .into((ImageView) helper.getView(R.id.iv_img));
                // Only the value 1 shows icon_ground_like_s, and anything else shows
                // icon_ground_like_n. Setting both cases keeps recycled rows from carrying an old
                // like state.
                if (dataBean.getTopic_post_is_love() == 1) {
                    helper.setImageResource(R.id.iv_like, R.mipmap.icon_ground_like_s);
                } else {
                    helper.setImageResource(R.id.iv_like, R.mipmap.icon_ground_like_n);
                }
                break;
            case 18002:
                // Advertisement rows are left as inflated; nothing is bound to them.
                break;
        }
    }
}
