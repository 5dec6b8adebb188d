package com.hhixtech.lib.help;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.hhixtech.lib.base.BaseActivity;

/**
 * 帮助视频（这里只有页面和标题，视频列表不在这一部分）
 */
public class HelpVideosActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewResId(new FrameLayout(this));
    }

    @Override
    protected void initView() {
        mPageTitle.setTitleName("帮助视频");
        mPageTitle.hideMoreBtn();
    }
}
