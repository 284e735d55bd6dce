package com.pelmetia.sdk.core.model.manage;

/**
 * 保存当前登录用户的 token
 */
public class UserInfoManage {
    private static final UserInfoManage instance = new UserInfoManage();
    private String token;

    private UserInfoManage() {
    }

    public static UserInfoManage getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void clear() {
        token = null;
    }
}
