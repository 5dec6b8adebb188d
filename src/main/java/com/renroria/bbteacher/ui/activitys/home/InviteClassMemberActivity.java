package com.renroria.bbteacher.ui.activitys.home;

import android.os.Bundle;

import com.hhixtech.lib.base.BaseActivity;
import com.hhixtech.lib.entity.NewClassEntity;
import com.renroria.bbteacher.R;
import com.renroria.bbteacher.ui.fragment.InviteClassMemberFragment;

/**
 * 邀请成员: hosts InviteClassMemberFragment for the intent's class_entity and type
 * (0 teacher class, 3 parent class).
 */
public class InviteClassMemberActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewResId(R.layout.activity_plain);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            NewClassEntity classEntity = getIntent().getParcelableExtra("class_entity");
            int type = getIntent().getIntExtra("type", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, InviteClassMemberFragment.newInstance(classEntity, type))
                    .commit();
        }
    }

    @Override
    protected void initView() {
        if (mPageTitle != null) {
            mPageTitle.setTitleName("邀请成员");
            mPageTitle.hideMoreBtn();
        }
    }
}
