package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.confuse.api.LoginResultHandler;
import com.torvato.sdk.framework.http.HttpCallBack;

class AccountLoginCallback
implements HttpCallBack {
    final QuickLoginCallback outer;

    AccountLoginCallback(QuickLoginCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int i, String str) {
        this.outer.page.showToast(str);
    }

    @Override
    public void onSuccess(String str) {
        LoginResultHandler resultHandler = this.outer.page.loginHost.getApiClient();
        QuickLoginCallback quickLoginCallback = this.outer;
        resultHandler.handleLoginResponse(str, quickLoginCallback.phone, quickLoginCallback.code, Boolean.valueOf(false), false, this.outer.page.loginHost.getDelegateCallback());
    }
}
