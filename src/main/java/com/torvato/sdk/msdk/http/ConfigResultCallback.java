package com.torvato.sdk.msdk.http;

import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.ResultCallback;

import org.json.JSONObject;

class ConfigResultCallback implements ResultCallback {

    final ResponseHandler owner;
    final JSONObject object;
    final HttpCallBack callback;

    ConfigResultCallback(ResponseHandler owner, JSONObject object, HttpCallBack callback) {
        this.owner = owner;
        this.object = object;
        this.callback = callback;
    }

    @Override
    public void onFail(String msg) {
        owner.checkUpdate(object, callback);

    }

    @Override
    public void onSuccess() {
        owner.checkUpdate(object, callback);

    }
}
