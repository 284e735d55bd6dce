package com.torvato.sdk.confuse.auth;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;

import org.json.JSONObject;

class LoginFailCallback implements TorvatoCallback {
    final AuthDialogCallback authCallback;

    LoginFailCallback(AuthDialogCallback authCallback) {
        this.authCallback = authCallback;
    }

    public void callback(JSONObject jsonObject) {
        OUtils.callback(authCallback.callback, 2);
    }
}
