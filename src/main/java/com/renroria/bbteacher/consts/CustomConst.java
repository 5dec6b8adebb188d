/*
 * Shared string constants for the app: an app id and update key, share and invite URL templates
 * with format placeholders, share image links, download names and a voice cache directory. Most
 * are compile-time constants, but the fields built from method calls are computed once, when the
 * interface is first initialized.
 */
package com.renroria.bbteacher.consts;

import android.os.Environment;

/**
 * 项目内常量
 *
 */
public interface CustomConst {

    String APPID = "com.android.jj.superapp";
    /*更新使用*/
    String APP_UPDATE_KEY = "SuperJJTeacher";
    /**
     * Both placeholders are %S, so String.format upper-cases each argument it puts into this
     * template.
     */
    String CLOCK_IN_SHARE_URL = "/discover/#/res/clockshare?id=%S&mfrom=%S";
    String APP_SHARE_BASE_URL = "https://m.edu-share.example/v1/web/redirect/res/?";
    //分享图片的链接地址
    String QQ_SHARE_IMAGEURL = "http://cos.cloud-assets.example/avatar/system/discover/banbanjjico.png?";
    String APP_SHARE_INVITE_URL = "invite/parent?code=%s&x-client=3&from-jj=1";
    //老师版分享图片的链接地址
    String QQ_SHARE_IMAGEURL_TEACHER = "http://cos.cloud-assets.example/avatar/icon/iconteajj.png?";
    //邀请码url
    String APP_SHARE_INVITE_URL_TEACHER = "invite/teacher?channel=%s&code=%s";
    String DOWNLOAD_FILENAME = "teacherjj";
    /**
     * The external storage path is read once, at interface initialization, so later changes to
     * storage are not reflected here.
     */
    String VOICE_CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/SuperTeacherjj/cache/voice/";
    String DOWNLOAD_APK_NAME = "banban-teacher-jj.apk";//下载apk文件名称

    String POINTS_REWARD_SHARE = "https://m.edu-share.example/points/order/%s/share";

    /**
     * The millisecond timestamp is appended once, when the interface is first initialized, so the
     * value stays the same for the rest of the process.
     */
    String POINTS_REWARD_SHARE_IMAGE = "http://cos.cloud-assets.example/avatar/system/discover/icon_points_share.png?"+System.currentTimeMillis();

}
