package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

/**
 * 手机验证码登录的返回已校验：按手机号登录结果处理。
 */
class ResetCallback implements HttpCallBack {
    final InnerLoginCallback outer;

    ResetCallback(InnerLoginCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int code, String message) {
        this.outer.outer.page.showToast(message);
    }

    @Override
    public void onSuccess(String response) {
        PhoneLoginPage page = this.outer.outer.page;
        page.loginHost.getApiClient().loginWithAccount(response, "", Boolean.TRUE, false, page.loginHost.getDelegateCallback());
    }
}
