package com.pelmetia.sdk.dangle;

/**
 * Dorrevik 渠道登录结果，交给 CallBack 到 SY 服务器登录
 */
public class DLLoginInfo {
    private String token;
    private String uid;
    private String app_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
