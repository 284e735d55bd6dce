package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

class InnerLoginCallback
implements HttpCallBack {
    final PhoneLoginCallback outer;

    InnerLoginCallback(PhoneLoginCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int code, String message) {
        this.outer.page.showToast(message);
    }

    @Override
    public void onSuccess(String response) {
        this.outer.page.loginHost.getApiClient().handleHttpResponse(response, new ResetCallback(this));
    }
}
