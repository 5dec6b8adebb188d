package com.hhixtech.lib.base;

import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * A screen with only its title bar, for the screens whose content is not in this part.
 */
public class BaseTitleActivity extends BaseActivity {
    private final String mTitle;

    protected BaseTitleActivity(String title) {
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewResId(new FrameLayout(this));
    }

    @Override
    protected void initView() {
        mPageTitle.setTitleName(mTitle);
        mPageTitle.hideMoreBtn();
    }
}
