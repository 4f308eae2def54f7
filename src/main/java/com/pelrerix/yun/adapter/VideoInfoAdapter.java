package com.pelrerix.yun.adapter;

import android.content.Context;

import com.pelrerix.yun.dto.VideoMultiListDTO;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

public class VideoInfoAdapter extends BaseMultiItemQuickAdapter<VideoMultiListDTO, BaseViewHolder> {
    public OrientationUtils orientationUtils;

    public VideoInfoAdapter(List<VideoMultiListDTO> data, Context context, OnVideoComplete onVideoComplete) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMultiListDTO item) {
    }

    public interface OnVideoComplete {
        void onStart(String videoId);

        void onComplete(String videoId, int price, String description, int h);

        void onVipClick(String url);
    }
}
