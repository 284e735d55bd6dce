package com.torvato.sdk.confuse.bridge;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;

import org.json.JSONObject;

final class HttpCallbackAdapter implements HttpCallBack {
    final TorvatoCallback callback;

    HttpCallbackAdapter(TorvatoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        OUtils.callback(callback, 2, errorMessage);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt(StringDecoder.decode("Y29kZQ=="));
            String msg = jsonObject.getString(StringDecoder.decode("bXNn"));
            
            if (code == 200) {
                OUtils.callback(callback, 1);
            } else {
                OUtils.callback(callback, 2, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            OUtils.callback(callback, 2, StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }
}
