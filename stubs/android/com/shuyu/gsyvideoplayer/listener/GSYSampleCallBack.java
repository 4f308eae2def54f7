// Stand-in for GSYVideoPlayer: player callbacks, empty; override what you need.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {}
    public void onAutoComplete(String url, Object... objects) {}
}
