/*
 * Extends the standard GSY player with two static fields that every instance shares and a play
 * call for the video that setUp configured.
 */
package com.hhixtech.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import com.hhixtech.lib.entity.CloudFileEntity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 应用的视频播放器
 */
public class HhGSYVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * 是否显示“更多”按钮，所有播放器共用
     */
    public static boolean showMore = false;
    /**
     * 正在播放的云盘文件，所有播放器共用
     */
    public static CloudFileEntity cloudFileEntity = null;

    /**
     * Only the inflation constructor exists, so the player is declared in layouts.
     */
    public HhGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始播放 setUp 设置的视频
     */
    public void play() {
        startPlayLogic();
    }
}
