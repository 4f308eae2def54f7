// Stand-in for GSYVideoPlayer: a black view that renders nothing but keeps a player's state
// and fires its callbacks (onAutoCompletion() = the engine reached the end).
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6;
    private int state, position = -1;
    private String url, tag = "";
    private GSYSampleCallBack cb;

    public StandardGSYVideoPlayer(Context context) { this(context, null); }
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    /**
     * Ignores cacheWithPlay and title and always returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        state = CURRENT_STATE_NORMAL;
        return true;
    }

    /**
     * Jumps straight to playing and fires onPrepared at once, whereas GSYVideoPlayer first
     * prepares its engine asynchronously.
     */
    public void startPlayLogic() {
        StandardGSYVideoPlayer old = GSYVideoManager.getCurrentPlayer();
        if (old != null && old != this) old.release();
        GSYVideoManager.setCurrentPlayer(this);
        state = CURRENT_STATE_PLAYING;
        if (cb != null) cb.onPrepared(url);
    }

    public void onAutoCompletion() {
        state = CURRENT_STATE_AUTO_COMPLETE;
        if (cb != null) cb.onAutoComplete(url);
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
        if (GSYVideoManager.getCurrentPlayer() == this) GSYVideoManager.setCurrentPlayer(null);
    }

    public void onVideoPause() { if (state == CURRENT_STATE_PLAYING) state = CURRENT_STATE_PAUSE; }
    public void onVideoResume() { if (state == CURRENT_STATE_PAUSE) state = CURRENT_STATE_PLAYING; }
    public int getCurrentState() { return state; }
    public boolean isInPlayingState() { return state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE; }
    public void setVideoAllCallBack(GSYSampleCallBack callBack) { cb = callBack; }
    public String getPlayTag() { return tag; }
    public void setPlayTag(String playTag) { tag = playTag; }
    public int getPlayPosition() { return position; }
    public void setPlayPosition(int playPosition) { position = playPosition; }

    /**
     * Empty here; GSYVideoPlayer uses it to switch full screen on rotation.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig,
            OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {}
}
