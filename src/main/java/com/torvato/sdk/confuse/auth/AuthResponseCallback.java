package com.torvato.sdk.confuse.auth;

import android.content.Context;

import com.torvato.open.utils.IiCc;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.DialogCallback;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONObject;

final class AuthResponseCallback implements HttpCallBack {
    final Context context;
    final DialogCallback callback;

    AuthResponseCallback(Context context, DialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void onFail(int statusCode, String errorMsg) {
        SdkLogger.logWarn(IiCc.ee("Y29kZSA9IA==") + statusCode + IiCc.ee("IGVycm9yTXNnID0g") + errorMsg);
        callback.onFail(IiCc.ee("ZXJyb3I="));
    }

    public void onSuccess(String response) {
        SdkLogger.logWarn(IiCc.ee("Y29udGVudCA9IA==") + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt(IiCc.ee("Y29kZQ==")) == 200) {
                JSONObject dataObj = jsonObject.optJSONObject(IiCc.ee("ZGF0YQ=="));
                if (dataObj == null)
                    return;

                boolean needAuth = dataObj.optBoolean(IiCc.ee("bmVlZF9hdXRo"), false);
                boolean isAuth = dataObj.optBoolean(IiCc.ee("Y2FuX2JhY2s="), false);
                boolean isOpen = dataObj.optBoolean(IiCc.ee("aXNfdHJhbnNwYXJlbnQ="), true);
                int intDelay = dataObj.optInt(IiCc.ee("ZGVsYXk="), 0);
                boolean isInGame = dataObj.optBoolean(IiCc.ee("ZW50ZXJfZ2FtZQ=="), true);
                String msg = dataObj.optString(IiCc.ee("bXNn"), IiCc.ee(""));

                if (needAuth) {
                    if (intDelay > 0) {
                        // The delay is given in minutes; show the auth page once it has passed
                        AuthHelper.mainHandler.removeMessages(0);
                        AuthHelper.mainHandler.postDelayed(new DelayedAuthRunnable(this, isAuth, isOpen), intDelay * 1000 * 60);

                        if (!isInGame) {
                            AuthHelper.showExitTips(context, msg);
                        } else {
                            callback.onFail(IiCc.ee("dW5uZWVk"));
                        }
                    } else {
                        AuthHelper.showAuthWeb(context, isAuth, isOpen, callback);
                    }
                } else {
                    if (!isInGame) {
                        AuthHelper.showExitTips(context, msg);
                    } else {
                        callback.onFail(IiCc.ee("dW5uZWVk"));
                    }
                }

                HeartbeatManager.handleHeartbeatConfig(context, dataObj);
            } else {
                callback.onFail(IiCc.ee("dW5uZWVk"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(IiCc.ee("ZXJyb3I="));
        }
    }
}
