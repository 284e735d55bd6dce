package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.msdk.http.ServerConfig;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONObject;

final class ConfigHttpCallback implements HttpCallBack {

    @Override
    public void onFail(int code, String errorMsg) {
        SdkLogger.logDebug(ServerConfig.ADV_GAME_CONF_URL +
          ee("IG9uRmFpbCBjb2RlID0g") + code +
          ee("IGVycm9yTXNnID0g") + errorMsg);
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt(ee("Y29kZQ==")) == 200) {
                JSONObject data = json.optJSONObject(ee("ZGF0YQ=="));
                if (data != null && data.length() > 0) {
                    WebDialogManager.sceneConfig = data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
