// Stand-in for GSYVideoPlayer's VideoAllCallBack (a renderer is not rebuilt here): the player
// events the app listens to.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /**
     * The video at url is ready; objects are the title and the player.
     */
    void onPrepared(String url, Object... objects);

    /**
     * The player left full screen; objects are the title and the player.
     */
    void onQuitFullscreen(String url, Object... objects);
}
