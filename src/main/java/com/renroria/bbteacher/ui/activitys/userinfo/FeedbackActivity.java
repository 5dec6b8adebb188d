package com.renroria.bbteacher.ui.activitys.userinfo;

import com.hhixtech.lib.base.BaseTitleActivity;

/**
 * 意见反馈: shows its title only.
 */
public class FeedbackActivity extends BaseTitleActivity {
    public FeedbackActivity() {
        super("意见反馈");
    }
}
