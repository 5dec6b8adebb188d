/*
 * Settings screen for a discussion group. onCreate hands its layout to the base activity, and
 * Butter Knife fills the @BindView fields from that layout. initView titles the page and hides the
 * more button. A single handler receives clicks from eight rows and buttons; the three switches
 * are SwitchButton views.
 */
package com.renroria.bbteacher.im.ui;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hhixtech.lib.base.BaseActivity;
import com.hhixtech.lib.views.SwitchButton;
import com.renroria.bbteacher.R;

/**
 * 讨论组设置
 */
public class DiscussSettingActivity extends BaseActivity {
    /**
     * Butter Knife assigns these fields by id, so they cannot be private, and each id must exist
     * in activity_discuss_setting with a compatible view type.
     */
    @BindView(R.id.main_sv)
    NestedScrollView main_sv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.discuss_content)
    TextView discussContent;
    @BindView(R.id.layout_title)
    LinearLayout editTalkTopic;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_arrow1)
    TextView tvArrow1;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.tv_arrow2)
    TextView tvArrow2;
    @BindView(R.id.edit_group_name_layout)
    LinearLayout editGroupName;
    @BindView(R.id.layout_search_history)
    LinearLayout layoutSearchHistory;
    @BindView(R.id.tv_lookMore)
    TextView userNum;
    @BindView(R.id.discuss_users)
    LinearLayout discussUsers;
    @BindView(R.id.txt_name)
    TextView tvNickname;
    @BindView(R.id.nickname_layout)
    LinearLayout nicknameLayout;
    @BindView(R.id.btn_action)
    TextView btnAction;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.sw_group_notification)
    SwitchButton swGroupNotification;
    @BindView(R.id.layout_group_forbidden)
    LinearLayout layoutGroupForbidden;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.switch_forbidden)
    SwitchButton switchForbidden;
    @BindView(R.id.sw_group_top)
    SwitchButton switchGroupTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewResId(R.layout.activity_discuss_setting);
    }

    @Override
    protected void initView() {
        // A null mPageTitle skips the title setup instead of failing.
        if (mPageTitle != null) {
            mPageTitle.setTitleName("讨论组设置");
            mPageTitle.hideMoreBtn();
        }
    }

    /**
     * tv_complain is handled here although no field binds it; Butter Knife looks up every listed
     * id, so each one must be in the layout.
     */
    @OnClick({R.id.layout_title, R.id.edit_group_name_layout, R.id.layout_search_history, R.id.discuss_users,
            R.id.nickname_layout, R.id.btn_action, R.id.tv_clear_history, R.id.tv_complain})
    public void onClick(View view) {
        // What each row leads to (its editor, the history search, the member list, leaving or
        // clearing the discussion, the complaint) belongs to the chat service, not in this part.
    }
}
