package com.hhixtech.lib.utils;

import android.app.Activity;
import android.content.Intent;

public class UIUtils {

    public static void gotoWechat(Activity activity) {
        openApp(activity, "com.tencent.mm");
    }

    public static void gotoQQ(Activity activity) {
        openApp(activity, "com.tencent.mobileqq");
    }

    /**
     * Starts the installed app by its launch intent; does nothing when it is not installed.
     */
    private static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
