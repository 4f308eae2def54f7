// Stand-in for GSYVideoPlayer: tracks the current player and forwards pause/resume/release.
// There is no full-window mode.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    public static StandardGSYVideoPlayer getCurrentPlayer() { return current; }
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) { current = player; }
    public static void onPause() { if (current != null) current.onVideoPause(); }
    /**
     * Ignores seek, which in GSYVideoPlayer decides whether resuming seeks to the saved position.
     */
    public static void onResume(boolean seek) { if (current != null) current.onVideoResume(); }
    public static void releaseAllVideos() { if (current != null) current.release(); }
    public static boolean backFromWindowFull(Context context) { return false; }
}
