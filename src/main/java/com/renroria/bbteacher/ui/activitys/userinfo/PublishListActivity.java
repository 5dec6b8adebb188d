package com.renroria.bbteacher.ui.activitys.userinfo;

import com.hhixtech.lib.base.BaseTitleActivity;

/**
 * 发布列表: shows its title only.
 */
public class PublishListActivity extends BaseTitleActivity {
    public PublishListActivity() {
        super("发布列表");
    }
}
