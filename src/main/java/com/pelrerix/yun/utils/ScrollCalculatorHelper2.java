package com.pelrerix.yun.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Autoplay for a video list: when the list is still, the player (id playId) of the visible row
 * whose centre lies between rangeTop and rangeBottom on screen starts; the playing one is
 * released once its row has scrolled out of the visible rows.
 */
public class ScrollCalculatorHelper2 {
    private int playId;
    private int rangeTop;
    private int rangeBottom;

    public ScrollCalculatorHelper2(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        StandardGSYVideoPlayer current = GSYVideoManager.getCurrentPlayer();
        if (current != null && (current.getPlayPosition() < firstVisibleItem || current.getPlayPosition() > lastVisibleItem)) {
            current.release();
        }
        // RecyclerView reports a scroll of 0 after each layout, so this also starts the first
        // video once the list has its rows.
        if (view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    private void playVideo(RecyclerView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            StandardGSYVideoPlayer player = view.getChildAt(i).findViewById(playId);
            if (player == null) {
                continue;
            }
            int[] location = new int[2];
            player.getLocationOnScreen(location);
            int centre = location[1] + player.getHeight() / 2;
            if (centre >= rangeTop && centre <= rangeBottom) {
                if (player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_NORMAL) {
                    player.startPlayLogic();
                }
                return;
            }
        }
    }
}
