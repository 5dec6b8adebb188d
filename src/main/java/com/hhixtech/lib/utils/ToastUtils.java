/*
 * Shows a short toast with the application context, so no activity is needed.
 */
package com.hhixtech.lib.utils;

import android.widget.Toast;

import com.hhixtech.lib.base.BaseApplication;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
