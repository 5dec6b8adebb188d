package com.hhixtech.lib.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * The status bar height in pixels from the system dimension, 0 if there is none.
     */
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
