package com.renroria.bbteacher.ui.activitys.home;

import android.os.Bundle;

import com.hhixtech.lib.base.BaseActivity;
import com.hhixtech.lib.entity.NewClassEntity;
import com.renroria.bbteacher.R;

/**
 * 班级通知 of the intent's class_entity, titled with the class's name; the notices themselves
 * are not in this part.
 */
public class ClassNoticeWebActivity extends BaseActivity {
    private NewClassEntity classEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classEntity = getIntent().getParcelableExtra("class_entity");
        setContentViewResId(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        if (mPageTitle != null && classEntity != null) {
            mPageTitle.setTitleName(classEntity.name);
            mPageTitle.hideMoreBtn();
        }
    }
}
