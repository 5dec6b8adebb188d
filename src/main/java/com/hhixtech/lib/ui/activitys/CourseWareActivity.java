/*
 * Opens a course web page in the web-view screen, with the screen orientation chosen by two
 * booleans passed as intent extras.
 */
package com.hhixtech.lib.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * 课件网页：打开 url，屏幕方向由 landscape / portrait 决定：只允许一个时固定为那个方向，
 * 都允许（或都不允许）时跟随设备
 */
public class CourseWareActivity extends HyperWebViewActivity {
    private static final String EXTRA_LANDSCAPE = "landscape";
    private static final String EXTRA_PORTRAIT = "portrait";

    public static void showCourseWareByUrlInOrientation(Activity activity, String url, boolean landscape, boolean portrait) {
        Intent intent = new Intent(activity, CourseWareActivity.class);
        // "web_url" is the key HyperWebViewActivity.initData reads; a null or empty url leaves the
        // page blank.
        intent.putExtra("web_url", url);
        intent.putExtra(EXTRA_LANDSCAPE, landscape);
        intent.putExtra(EXTRA_PORTRAIT, portrait);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate builds the views. For example,
        // landscape true and portrait false lock landscape, and a missing extra counts as false.
        boolean landscape = getIntent().getBooleanExtra(EXTRA_LANDSCAPE, false);
        boolean portrait = getIntent().getBooleanExtra(EXTRA_PORTRAIT, false);
        if (landscape && !portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (portrait && !landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        super.onCreate(savedInstanceState);
    }
}
