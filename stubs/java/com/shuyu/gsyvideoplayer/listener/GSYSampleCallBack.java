// Stand-in for GSYVideoPlayer's GSYSampleCallBack (a renderer is not rebuilt here): a
// VideoAllCallBack that does nothing, for overriding the events wanted.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
