// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (a renderer is not rebuilt here): keeps what
// setUp was given and the player's state (playing, paused, full screen); starting reports
// onPrepared to the callback straight away, as no video is decoded.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected String mUrl;
    protected String mTitle;
    protected File mCachePath;
    protected boolean mCacheWithPlay;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mPlaying;
    protected boolean mPaused;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
    }

    /**
     * Starts the video setUp was given; a player that was given none has nothing to prepare.
     */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        mPlaying = true;
        mPaused = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mPlaying) {
            mPaused = true;
        }
    }

    /**
     * seek: go back to where the video was paused (there is no position to go back to here).
     */
    public void onVideoResume(boolean seek) {
        mPaused = false;
    }

    public void release() {
        mPlaying = false;
        mPaused = false;
    }

    /**
     * The player on screen: full screen is shown by this same player, so always this one.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }
}
