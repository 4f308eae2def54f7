// Stand-in for GSYVideoPlayer: rotation helper; only remembers if it is enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private boolean enabled = true;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {}
    public void setEnable(boolean enable) { enabled = enable; }
    public void releaseListener() { enabled = false; }
}
