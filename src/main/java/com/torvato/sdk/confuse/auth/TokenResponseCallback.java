package com.torvato.sdk.confuse.auth;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.utils.IiCc;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.interfaces.DialogCallback;
import com.torvato.sdk.framework.utils.ToastUtil2;

import org.json.JSONObject;

final class TokenResponseCallback implements DialogCallback {
    final DialogCallback callback;
    final Context context;

    TokenResponseCallback(DialogCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void onFail(String tips) {
        ToastUtil2.showToast(context, tips);
        AuthHelper.notifyFail(callback, tips);
    }

    public void onSuccess(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                AuthHelper.notifyFail(callback, IiCc.ee("5pWw5o2u5Li656m6"));
                return;
            }
            JSONObject response = new JSONObject(data);
            int statusCode = response.optInt(IiCc.ee("Y29kZQ=="));
            String msg = response.optString(IiCc.ee("bXNn"));
            if (statusCode != 200) {
                AuthHelper.notifyFail(callback, msg);
                return;
            }

            JSONObject dataObj = response.optJSONObject(IiCc.ee("ZGF0YQ=="));
            if (dataObj == null) {
                AuthHelper.notifyFail(callback, IiCc.ee("5pWw5o2u5Li656m6"));
                return;
            }

            boolean isInGame = dataObj.optBoolean(IiCc.ee("ZW50ZXJfZ2FtZQ=="), true);
            if (!isInGame) {
                String tips = dataObj.optString(IiCc.ee("ZXJyb3JfbXNn"), IiCc.ee(""));
                AuthHelper.showExitTips(context, tips);
                return;
            }

            String token = dataObj.optString(IiCc.ee("YWTqHMMrS6Fhz7Av"));
            GameInfo.setUserToken(context, token);

            HeartbeatManager.handleHeartbeatConfig(context, dataObj);

            if (callback != null) {
                callback.onSuccess(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AuthHelper.notifyFail(callback, IiCc.ee("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }
}
