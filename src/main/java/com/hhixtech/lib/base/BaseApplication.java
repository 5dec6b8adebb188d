package com.hhixtech.lib.base;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.hhixtech.lib.entity.UserEntity;
import com.hhixtech.lib.utils.SharedPreferencesUtil;
import com.hhixtech.lib.utils.StringUtils;

public class BaseApplication extends Application {
    /**
     * The sign-in stores the signed-in user as JSON under this preferences key.
     */
    private static final String KEY_USER_INFO = "user_info";
    private static BaseApplication instance;
    private UserEntity mUser;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Read from the preferences on first use and kept; null while no user is stored. (Not named
     * getUser: Context has a hidden getUser() returning a UserHandle.)
     */
    public UserEntity getUserEntity() {
        if (mUser == null) {
            String json = SharedPreferencesUtil.getStringValue(this, KEY_USER_INFO, "");
            if (!StringUtils.isEmpty(json)) {
                mUser = JSON.parseObject(json, UserEntity.class);
            }
        }
        return mUser;
    }
}
