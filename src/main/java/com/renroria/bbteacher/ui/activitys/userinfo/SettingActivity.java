package com.renroria.bbteacher.ui.activitys.userinfo;

import com.hhixtech.lib.base.BaseTitleActivity;

/**
 * 设置: shows its title only.
 */
public class SettingActivity extends BaseTitleActivity {
    public SettingActivity() {
        super("设置");
    }
}
