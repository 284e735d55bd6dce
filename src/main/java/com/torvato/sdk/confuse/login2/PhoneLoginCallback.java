package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.confuse.api.LoginResultHandler;
import com.torvato.sdk.framework.http.HttpCallBack;

class PhoneLoginCallback
implements HttpCallBack {
    final PhoneLoginPage page;

    PhoneLoginCallback(PhoneLoginPage pageA) {
        this.page = pageA;
    }

    @Override
    public void onFail(int code, String message) {
        this.page.showToast(message);
    }

    @Override
    public void onSuccess(String response) {
        LoginResultHandler resultHandler = this.page.loginHost.getApiClient();
        InnerLoginCallback callback = new InnerLoginCallback(this);
        resultHandler.handleHttpResponse(response, callback);
    }
}
