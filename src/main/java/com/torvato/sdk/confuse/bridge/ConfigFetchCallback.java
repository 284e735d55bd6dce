package com.torvato.sdk.confuse.bridge;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.msdk.http.ServerConfig;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONObject;

final class ConfigFetchCallback implements HttpCallBack {
    ConfigFetchCallback() {
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int restTime = json.optInt(StringDecoder.decode("Y29kZQ=="));
            if (restTime != 200) {
                return;
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (data != null && data.length() > 0) {
                GameListManager.config = data;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String errorMsg) {
        SdkLogger.logDebug(ServerConfig.ADV_GAME_CONF_URL + StringDecoder.decode("IG9uRmFpbCBjb2RlID0g") + code
                + StringDecoder.decode("IGVycm9yTXNnID0g") + errorMsg);
    }
}
