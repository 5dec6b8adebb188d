package com.renroria.bbteacher.ui.activitys.userinfo;

import android.os.Bundle;

import com.hhixtech.lib.base.BaseActivity;
import com.renroria.bbteacher.R;

/**
 * 意见反馈: shows its title only.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewResId(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        if (mPageTitle != null) {
            mPageTitle.setTitleName("意见反馈");
            mPageTitle.hideMoreBtn();
        }
    }
}
