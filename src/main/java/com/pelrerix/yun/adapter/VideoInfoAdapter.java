/*
 * Binds a feed of VideoMultiListDTO rows, each carrying a VideoInfoListDTO DataBean, to GSY
 * players. Each convert call sets the texts, builds an OrientationUtils for the row's player,
 * loads the video URL and attaches a callback. The callback forwards playback events to the
 * OnVideoComplete given at construction. The context must be an Activity, because convert casts it
 * to one.
 */
package com.pelrerix.yun.adapter;

import android.app.Activity;
import android.content.Context;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.VideoInfoListDTO;
import com.pelrerix.yun.dto.VideoMultiListDTO;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * Video feed: each 1801 row is a full-screen player with its title and description. The player
 * reports its start and its end through OnVideoComplete.
 */
public class VideoInfoAdapter extends BaseMultiItemQuickAdapter<VideoMultiListDTO, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it holds the OrientationUtils of whichever row was bound last.
     */
    public OrientationUtils orientationUtils;
    private Context mContext;
    private OnVideoComplete mOnVideoComplete;

    public VideoInfoAdapter(List<VideoMultiListDTO> data, Context context, OnVideoComplete onVideoComplete) {
        super(data);
        mContext = context;
        mOnVideoComplete = onVideoComplete;
        addItemType(1801, R.layout.item_video_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMultiListDTO item) {
        // Every row is cast to a VideoInfoListDTO DataBean, since 1801 is the only registered
        // type.
        VideoInfoListDTO.DataBean dataBean = (VideoInfoListDTO.DataBean) item.getObject();
        helper.setText(R.id.tv_title, dataBean.getTitle());
        helper.setText(R.id.tv_content, dataBean.getDescription());
        StandardGSYVideoPlayer player = helper.getView(R.id.video_play_ngv);
        orientationUtils = new OrientationUtils((Activity) mContext, player);
        player.setUp(dataBean.getVideo_url(), true, dataBean.getTitle());
        player.setPlayPosition(helper.getAdapterPosition());
        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Fires once the player has prepared the video, and passes only its id.
                mOnVideoComplete.onStart(dataBean.getVideo_id());
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Fires when playback reaches its end by itself, and passes the bean's price,
                // description and h along with the id.
                mOnVideoComplete.onComplete(dataBean.getVideo_id(), dataBean.getPrice(), dataBean.getDescription(), dataBean.getH());
            }
        });
    }

    public interface OnVideoComplete {
        void onStart(String videoId);

        void onComplete(String videoId, int price, String description, int h);

        void onVipClick(String url);
    }
}
