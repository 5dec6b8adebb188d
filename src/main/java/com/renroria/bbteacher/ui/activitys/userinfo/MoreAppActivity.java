package com.renroria.bbteacher.ui.activitys.userinfo;

import com.hhixtech.lib.base.BaseTitleActivity;

/**
 * 更多应用: shows its title only.
 */
public class MoreAppActivity extends BaseTitleActivity {
    public MoreAppActivity() {
        super("更多应用");
    }
}
