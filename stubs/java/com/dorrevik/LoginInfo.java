/*
 * Stand-in for the Dorrevik channel SDK's login result (com.dorrevik.LoginInfo):
 * the getters com.pelmetia.sdk.third.ThirdApi reads.
 */
package com.dorrevik;

public class LoginInfo {
    private final String umid;
    private final String userName;
    private final String nickName;
    private final String token;

    LoginInfo(String umid, String userName, String nickName, String token) {
        this.umid = umid;
        this.userName = userName;
        this.nickName = nickName;
        this.token = token;
    }

    public String getUmid() {
        return umid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "LoginInfo{umid=" + umid + ", userName=" + userName + ", nickName=" + nickName + ", token=" + token + "}";
    }
}
