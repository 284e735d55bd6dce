package com.torvato.sdk.msdk.controller;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.auth.HeartbeatManager;
import com.torvato.sdk.m.IFoxMsdkCallback;

/**
 * Forwards platform results to the game's callback, turning a user switch
 * that follows a logout into a login result.
 */
class ForwardingMsdkCallback implements IFoxMsdkCallback {
    final PlatformManager platformManager;
    final IFoxMsdkCallback callback;

    ForwardingMsdkCallback(PlatformManager platformManager, IFoxMsdkCallback callback) {
        this.platformManager = platformManager;
        this.callback = callback;
    }

    @Override
    public void onExitGameFail() {
        callback.onExitGameFail();
    }

    @Override
    public void onExitGameSuccess() {
        PlatformManager pm = platformManager;
        if (pm.roleInfos != null) {
            pm.postToServer(StringDecoder.decode("ZXhpdEdhbWU="), platformManager.roleInfos);
        }
        callback.onExitGameSuccess();
    }

    @Override
    public void onInitFail(String msg) {
        callback.onInitFail(msg);
    }

    @Override
    public void onInitSuccess() {
        callback.onInitSuccess();
    }

    @Override
    public void onLoginFail(String msg) {
        callback.onLoginFail(msg);
    }

    @Override
    public void onLoginSuccess(Bundle bundle) {
        callback.onLoginSuccess(bundle);
    }

    @Override
    public void onLogoutFail(String msg) {
        callback.onLogoutFail(msg);
    }

    @Override
    public void onLogoutSuccess() {
        PlatformManager pm = platformManager;
        pm.loggedIn = true;
        HeartbeatManager.stopHeartbeat();
        callback.onLogoutSuccess();
    }

    @Override
    public void onPayFail(String msg) {
        callback.onPayFail(msg);
    }

    @Override
    public void onPaySuccess(Bundle bundle) {
        callback.onPaySuccess(bundle);
    }

    @Override
    public void onUserSwitchFail(String msg) {
        if (platformManager.loggedIn) {
            callback.onLoginFail(msg);
        } else {
            callback.onUserSwitchFail(msg);
        }
    }

    @Override
    public void onUserSwitchSuccess(Bundle bundle) {
        PlatformManager pm = platformManager;
        if (pm.loggedIn) {
            pm.loggedIn = false;
            callback.onLoginSuccess(bundle);
        } else {
            callback.onUserSwitchSuccess(bundle);
        }
    }
}
