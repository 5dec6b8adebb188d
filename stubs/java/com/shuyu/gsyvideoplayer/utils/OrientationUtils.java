// Stand-in for GSYVideoPlayer's OrientationUtils (a renderer is not rebuilt here): turns the
// activity's requested orientation between portrait and landscape for the full-screen player.
// The device's sensor is not followed, so enabling and releasing it change nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        mActivity = activity;
    }

    /**
     * The full-screen button was tapped: landscape from portrait, portrait from landscape.
     */
    public void resolveByClick() {
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            backToProtVideo();
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void backToProtVideo() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
