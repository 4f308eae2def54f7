/*
 * Binds a mixed list of posts and advertisement slots, where the item's type code picks the
 * layout: 18001 for an adapter_create_center post row and 18002 for an ad. A post row gets its
 * like and view counts, its text, and one media block chosen by post type and image count. The
 * media rules are the same as in BarMultiAdapter, but this row has no author, badge or like-state
 * views. Ad rows get no data.
 */
package com.pelrerix.yun.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.dto.MyNoteListDTO;
import com.pelrerix.yun.utils.CornersTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CreateCenterMultiAdapter extends BaseMultiItemQuickAdapter<GroundMultiDTO, BaseViewHolder> {
    public CreateCenterMultiAdapter(@Nullable List<GroundMultiDTO> data) {
        super(data);
        // Only these two codes have layouts, so every item must report one of them.
        addItemType(18001, R.layout.adapter_create_center);
        addItemType(18002, R.layout.item_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundMultiDTO item) {
        switch (helper.getItemViewType()) {
            case 18001:
                // Type 18001 items must hold a MyNoteListDTO.DataBean, or this cast throws
                // ClassCastException.
                MyNoteListDTO.DataBean dataBean = (MyNoteListDTO.DataBean) item.getObject();
                // Appending "" turns the count into a String whatever its declared type. setText
                // then takes the text overload and never reads a number as a string resource id.
                helper.setText(R.id.tv_like, dataBean.getTopic_post_loves() + "");
                helper.setText(R.id.tv_eye, dataBean.getTopic_post_looks() + "");
                helper.setText(R.id.tv_content, dataBean.getTopic_post_content());
                // Type 2 is a video post: only the video frame shows, and the cover is loaded into
                // it. setGone(id, true) hides a view and false shows it, and this branch sets all
                // four blocks.
                if (dataBean.getTopic_post_type() == 2) {
                    helper.setGone(R.id.fl_video, false);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                    Glide.with(getContext()).load(dataBean.getTopic_post_cover_img())
                            .transform(new CornersTransform(getContext(), 6))
                            .into((ImageView) helper.getView(R.id.iv_video));
                } else if (dataBean.getTopic_post_type() == 1) {
                    // Type 1 is an image post, and the image count picks one block: one image is
                    // shown large, two side by side, and three or more in a strip.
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
                        // Only the first three images are loaded, while tv_size shows the full
                        // count. For example, 7 images show three thumbnails and "7张".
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
                    // Any other post type shows no media block at all, since all four are hidden.
                    helper.setGone(R.id.fl_video, true);
                    helper.setGone(R.id.iv_img_single, true);
                    helper.setGone(R.id.ll_img_double, true);
                    helper.setGone(R.id.ll_img_more, true);
                }
                break;
            case 18002:
                // Advertisement rows keep their inflated layout unchanged; nothing is bound.
                break;
        }
    }
}
