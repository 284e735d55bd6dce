// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the user the channel signed in. Age and real-name state start at "0" (not verified),
// as the adapter parses the age as a number.
package com.quicksdk.entity;

public class UserInfo {
    private String uid;
    private String userName;
    private String token;
    private String realName = "0";
    private String age = "0";
    private String extra = "";

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** No QuickSDK token is issued here: the token held is the channel's own. */
    public String getChannelToken() {
        return token;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /** Extra data from QuickSDK's login check; none here. */
    public String getExtra() {
        return extra;
    }
}
