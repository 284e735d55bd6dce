package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

class VerifyLoginCallback implements HttpCallBack {
    final FastLoginPage page;
    final String username;
    final String password;

    VerifyLoginCallback(FastLoginPage page, String username, String password) {
        this.page = page;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onFail(int i, String msg) {
        page.showToast(msg);
    }

    @Override
    public void onSuccess(String resp) {
        page.loginHost.getApiClient().handleHttpResponse(resp, new LoginResultCallback(this));
    }
}
