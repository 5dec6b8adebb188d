package com.renroria.bbteacher.ui.activitys.userinfo;

import com.hhixtech.lib.base.BaseTitleActivity;

/**
 * 个人信息: shows its title only.
 */
public class PersonInfoActivity extends BaseTitleActivity {
    public PersonInfoActivity() {
        super("个人信息");
    }
}
