package com.torvato.sdk.confuse.loginflow;

import com.torvato.sdk.app.login.AutoLoginDialog;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.ToastUtil2;

/**
 * 自动登录：提示框结束后用保存的 token 登录；点“切换账号”或 token 登录失败时打开登录弹窗。
 */
class AutoLoginListener implements AutoLoginDialog.AutoLoginListener, HttpCallBack {
    final SdkImpl sdk;
    final SdkResultCallback callback;
    final String username;
    final String vname;
    final boolean phoneQuickLogin;
    /** 返回码已校验（第二次回调） */
    private final boolean checked;

    AutoLoginListener(SdkImpl sdk, SdkResultCallback callback, String username, String vname, boolean phoneQuickLogin) {
        this(sdk, callback, username, vname, phoneQuickLogin, false);
    }

    private AutoLoginListener(SdkImpl sdk, SdkResultCallback callback, String username, String vname, boolean phoneQuickLogin, boolean checked) {
        this.sdk = sdk;
        this.callback = callback;
        this.username = username;
        this.vname = vname;
        this.phoneQuickLogin = phoneQuickLogin;
        this.checked = checked;
    }

    @Override
    public void autoEnd() {
        String token = GameInfo.getUserToken(SdkImpl.appContext);
        sdk.apiClient.tokenLogin(username, vname, token, this, false, "");
    }

    @Override
    public void clickSwitch() {
        sdk.showLoginDialog(SdkImpl.appContext, callback);
    }

    @Override
    public void onSuccess(String result) {
        if (!checked) {
            sdk.initClient.handleHttpResponse(result,
                    new AutoLoginListener(sdk, callback, username, vname, phoneQuickLogin, true));
            return;
        }
        sdk.initClient.loginWithAccount(result, "", Boolean.valueOf(phoneQuickLogin), true, callback);
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil2.showToast(SdkImpl.appContext, message);
        sdk.showLoginDialog(SdkImpl.appContext, callback);
    }
}
