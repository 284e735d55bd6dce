package com.torvato.sdk.confuse.auth;

import com.torvato.open.utils.IiCc;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.confuse.playtime.PlaytimeManager;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.m.utils.MViewUtil;

import org.json.JSONObject;

class HeartbeatResponseCallback implements HttpCallBack {
    final HeartbeatManager manager;

    HeartbeatResponseCallback(HeartbeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFail(int code, String errorMsg) {
        HeartbeatManager.log(IiCc.ee("Y29kZSA9IA==") + code + IiCc.ee("IGVycm9yTXNnID0g") + errorMsg);
    }

    @Override
    public void onSuccess(String content) {
        SdkLogger.logWarn(IiCc.ee("Y29udGVudCA9IA==") + content);
        try {
            JSONObject json = new JSONObject(content);
            String msg = json.optString(IiCc.ee("bXNn"));
            JSONObject data = json.optJSONObject(IiCc.ee("ZGF0YQ=="));
            if (data != null) {
                boolean isInGame = data.optBoolean(IiCc.ee("ZW50ZXJfZ2FtZQ=="), true);
                if (!isInGame) {
                    HeartbeatManager.stopHeartbeat();
                    if (PlaytimeManager.isAuthenticated()) {
                        PlaytimeManager.showPlaytimePrompt(manager.activity);
                    } else {
                        MViewUtil.showTips(manager.activity, msg, new HeartbeatExitCallback(this));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
