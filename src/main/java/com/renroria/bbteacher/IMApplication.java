package com.renroria.bbteacher;

import cn.sharesdk.framework.ShareSDK;

import com.hhixtech.lib.base.BaseApplication;

/**
 * The application (android:name in the manifest).
 */
public class IMApplication extends BaseApplication {
    private static IMApplication instance;

    public static IMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ShareSDK.initSDK(this);
    }
}
