// Stand-in for GSYVideoPlayer's OrientationUtils (a renderer is not rebuilt here): turns the
// activity's requested orientation between portrait and landscape for the full-screen player.
// The device's sensor is not followed.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private boolean mEnable;

    /**
     * The player is taken for the real library's signature; turning the activity is all this
     * stand-in does.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
    }

    /**
     * The full-screen button was tapped: landscape from portrait, portrait from landscape.
     */
    public void resolveByClick() {
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Back to portrait, as when the player leaves full screen.
     */
    public void backToProtVideo() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void releaseListener() {
        mEnable = false;
    }
}
