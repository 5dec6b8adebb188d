/*
 * Runs the base application setup, then initializes ShareSDK; getInstance casts the base
 * singleton, so it works only while that singleton is this class.
 */
package com.renroria.bbteacher;

import cn.sharesdk.framework.ShareSDK;

import com.hhixtech.lib.base.BaseApplication;

/**
 * The application (android:name in the manifest).
 */
public class IMApplication extends BaseApplication {
    public static IMApplication getInstance() {
        return (IMApplication) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ShareSDK.initSDK(this);
    }
}
