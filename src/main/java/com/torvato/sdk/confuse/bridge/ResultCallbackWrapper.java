package com.torvato.sdk.confuse.bridge;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;

import org.json.JSONObject;

final class ResultCallbackWrapper implements TorvatoCallback {

    final TorvatoCallback callback;

    ResultCallbackWrapper(TorvatoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void callback(JSONObject result) {
        OUtils.callback(this.callback, 1);
    }
}
