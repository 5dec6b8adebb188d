/*
 * Help-video screen: a title-only page whose title is passed to the BaseTitleActivity constructor.
 */
package com.hhixtech.lib.help;

import com.hhixtech.lib.base.BaseTitleActivity;

/**
 * 帮助视频（这里只有页面和标题，视频列表不在这一部分）
 */
public class HelpVideosActivity extends BaseTitleActivity {
    public HelpVideosActivity() {
        super("帮助视频");
    }
}
