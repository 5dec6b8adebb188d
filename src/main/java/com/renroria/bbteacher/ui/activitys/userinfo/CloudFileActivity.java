package com.renroria.bbteacher.ui.activitys.userinfo;

import android.os.Bundle;

import com.hhixtech.lib.base.BaseActivity;
import com.renroria.bbteacher.R;

/**
 * 我的云盘: shows its title only.
 */
public class CloudFileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewResId(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        if (mPageTitle != null) {
            mPageTitle.setTitleName("我的云盘");
            mPageTitle.hideMoreBtn();
        }
    }
}
