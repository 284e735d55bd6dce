package com.torvato.sdk.confuse.login2;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.utils.CommonUtil;

/**
 * 手机登录页发送验证码的回调：先校验返回码，成功后提示已发送；失败时提示并停止倒计时。
 */
class CodeSendCallback implements HttpCallBack {
    final PhoneLoginPage page;
    private final boolean checked;

    CodeSendCallback(PhoneLoginPage page) {
        this(page, false);
    }

    private CodeSendCallback(PhoneLoginPage page, boolean checked) {
        this.page = page;
        this.checked = checked;
    }

    @Override
    public void onFail(int code, String message) {
        this.page.showToast(message);
        this.page.countdown.stop();
    }

    @Override
    public void onSuccess(String response) {
        if (!this.checked) {
            this.page.loginHost.getApiClient().handleHttpResponse(response, new CodeSendCallback(this.page, true));
            return;
        }
        this.page.showToast(CommonUtil.getStringByName(StringDecoder.decode(""), this.page.getActivity()));
    }
}
