package com.torvato.sdk.confuse.auth;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;

import org.json.JSONObject;

class TokenCallback implements TorvatoCallback {
    final AuthDialogCallback authCallback;
    final String token;

    TokenCallback(AuthDialogCallback authCallback, String token) {
        this.authCallback = authCallback;
        this.token = token;
    }

    public void callback(JSONObject jsonObject) {
        OUtils.callback(authCallback.callback, 1, IiCc.ee("YWTqHMMrS6Fhz7Av"), token);
    }
}
