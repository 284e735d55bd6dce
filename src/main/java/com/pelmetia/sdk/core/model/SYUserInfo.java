package com.pelmetia.sdk.core.model;

/**
 * 登录后的用户信息
 */
public class SYUserInfo {
    private final String uid;
    private final String token;

    public SYUserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
