package com.hhixtech.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.hhixtech.lib.base.BaseApplication;

import java.io.File;

public class AppUtil {

    /**
     * "video" under the app's cache folder, made if missing.
     */
    public static File getVideoCacheDir() {
        File dir = new File(BaseApplication.getInstance().getCacheDir(), "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The package's versionName, "" if it cannot be read.
     */
    public static String getVersionNameEnv(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
