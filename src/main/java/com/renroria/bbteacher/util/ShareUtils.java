/*
 * Reports whether the QQ and WeChat apps are installed by asking the package manager for their
 * package names.
 */
package com.renroria.bbteacher.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the share clients are installed.
 */
public class ShareUtils {

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
