package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.confuse.api.LoginResultHandler;
import com.torvato.sdk.framework.http.HttpCallBack;

class QuickLoginCallback
implements HttpCallBack {
    final AccountLoginPage page;
    final String phone;
    final String code;

    QuickLoginCallback(AccountLoginPage accountLoginPage, String phone, String code) {
        this.page = accountLoginPage;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onFail(int errorCode, String message) {
        this.page.loginButton.setEnabled(true);
        this.page.showToast(message);
    }

    @Override
    public void onSuccess(String response) {
        this.page.loginButton.setEnabled(true);
        LoginResultHandler resultHandler = page.loginHost.getApiClient();
        AccountLoginCallback callback = new AccountLoginCallback(this);
        resultHandler.handleHttpResponse(response, callback);
    }
}
