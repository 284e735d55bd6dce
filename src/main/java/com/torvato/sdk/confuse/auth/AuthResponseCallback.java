package com.torvato.sdk.confuse.auth;

import android.content.Context;

import com.torvato.open.utils.StringDecoder;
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
        SdkLogger.logWarn(StringDecoder.ee("Y29kZSA9IA==") + statusCode + StringDecoder.ee("IGVycm9yTXNnID0g") + errorMsg);
        callback.onFail(StringDecoder.ee("ZXJyb3I="));
    }

    public void onSuccess(String response) {
        SdkLogger.logWarn(StringDecoder.ee("Y29udGVudCA9IA==") + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt(StringDecoder.ee("Y29kZQ==")) == 200) {
                JSONObject dataObj = jsonObject.optJSONObject(StringDecoder.ee("ZGF0YQ=="));
                if (dataObj == null)
                    return;

                boolean needAuth = dataObj.optBoolean(StringDecoder.ee("bmVlZF9hdXRo"), false);
                boolean isAuth = dataObj.optBoolean(StringDecoder.ee("Y2FuX2JhY2s="), false);
                boolean isOpen = dataObj.optBoolean(StringDecoder.ee("aXNfdHJhbnNwYXJlbnQ="), true);
                int intDelay = dataObj.optInt(StringDecoder.ee("ZGVsYXk="), 0);
                boolean isInGame = dataObj.optBoolean(StringDecoder.ee("ZW50ZXJfZ2FtZQ=="), true);
                String msg = dataObj.optString(StringDecoder.ee("bXNn"), StringDecoder.ee(""));

                if (needAuth) {
                    if (intDelay > 0) {
                        // The delay is given in minutes; show the auth page once it has passed
                        AuthHelper.mainHandler.removeMessages(0);
                        AuthHelper.mainHandler.postDelayed(new DelayedAuthRunnable(this, isAuth, isOpen), intDelay * 1000 * 60);

                        if (!isInGame) {
                            AuthHelper.showExitTips(context, msg);
                        } else {
                            callback.onFail(StringDecoder.ee("dW5uZWVk"));
                        }
                    } else {
                        AuthHelper.showAuthWeb(context, isAuth, isOpen, callback);
                    }
                } else {
                    if (!isInGame) {
                        AuthHelper.showExitTips(context, msg);
                    } else {
                        callback.onFail(StringDecoder.ee("dW5uZWVk"));
                    }
                }

                HeartbeatManager.handleHeartbeatConfig(context, dataObj);
            } else {
                callback.onFail(StringDecoder.ee("dW5uZWVk"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(StringDecoder.ee("ZXJyb3I="));
        }
    }
}
