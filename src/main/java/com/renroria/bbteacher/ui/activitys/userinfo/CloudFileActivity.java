package com.renroria.bbteacher.ui.activitys.userinfo;

import com.hhixtech.lib.base.BaseTitleActivity;

/**
 * 我的云盘: shows its title only.
 */
public class CloudFileActivity extends BaseTitleActivity {
    public CloudFileActivity() {
        super("我的云盘");
    }
}
