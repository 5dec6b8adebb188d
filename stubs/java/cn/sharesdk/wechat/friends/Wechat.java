// Stand-in for ShareSDK's WeChat (friends) platform (the share service is not rebuilt here):
// shares through the WeChat client app.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super("com.tencent.mm");
    }
}
