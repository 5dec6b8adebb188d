/*
 * Signed-in user's fields; the public no-argument constructor lets fastjson build it from the
 * stored JSON.
 */
package com.hhixtech.lib.entity;

/**
 * 登录用户信息，由 BaseApplication 从偏好设置中的 JSON 读出
 */
public class UserEntity {
    public String uid;
    public String avatar;
    public String real_name;
    public String subject;
    public String grade;

    public UserEntity() {

    }
}
