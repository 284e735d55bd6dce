/*
 * Events the game receives for SDK operations, raised by CallBack. Login success delivers only the
 * server token, and switch-account success delivers a SYUserInfo. Pay events identify the purchase
 * by the game's order reference.
 */
package com.pelmetia.sdk.open;

import com.pelmetia.sdk.core.model.SYUserInfo;

public interface ISdkResultListener {

    void onInitSuccess();
    void onInitFailed(String errorMsg);
    void onLoginSuccess(String token);
    void onLoginCancel();
    void onLoginFailed(String errorMsg);
    void onLogoutSuccess();
    void onLogoutFailed(String errorMsg);
    void onExitSuccess();
    void onExitFailed(String errorMsg);
    void onSwitchAccountSuccess(SYUserInfo syUserInfo);
    void onSwitchAccountCancel();
    void onSwitchAccountFailed(String errorMsg);
    void onPaySuccess(String orderId,String gameOrderId,String extraData);
    void onPayCancel(String gameOrderId);
    void onPayFailed(String gameOrderId,String errorMsg);
    void onSetRoleInfoSuccess();
    void onSetRoleInfoFailed(String errorMsg);

}
