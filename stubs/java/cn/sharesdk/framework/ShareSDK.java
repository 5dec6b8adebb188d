// Stand-in for ShareSDK's entry point (the share service is not rebuilt here): keeps the
// application context the client apps are started from and hands out the QQ and WeChat platforms.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static Context sContext;

    public static void initSDK(Context context) {
        sContext = context.getApplicationContext();
    }

    static Context getContext() {
        return sContext;
    }

    /**
     * The platform called name (QQ.NAME or Wechat.NAME); null for any other name.
     */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        return null;
    }
}
