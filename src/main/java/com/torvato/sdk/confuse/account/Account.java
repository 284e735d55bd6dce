package com.torvato.sdk.confuse.account;

/**
 * 保存的登录账号：用户名（服务端 uname，作为账号标识）、展示名（vname，帐号或手机号）和密码。
 */
public class Account {

    private String userName = "";
    private String vname = "";
    private String password = "";

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    /** 玩家输入和看到的名字：有展示名时为展示名，否则为用户名 */
    public String getUsername() {
        return vname.length() > 0 ? vname : userName;
    }

    public void setVname(String vname) {
        this.vname = vname == null ? "" : vname;
    }

    public String getVname() {
        return vname;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public String getPassword() {
        return password;
    }

    /** 账号标识，即用户名 */
    public String getAccountId() {
        return userName;
    }

    @Override
    public String toString() {
        return "Account{userName=" + userName + ", vname=" + vname + "}";
    }
}
