package com.torvato.sdk.confuse.auth;

import android.app.Activity;
import android.content.Context;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.playtime.PlaytimeManager;
import com.torvato.sdk.framework.interfaces.DialogCallback;

import org.json.JSONObject;

final class AuthDialogCallback implements DialogCallback {
    final Context context;
    final TorvatoCallback callback;

    AuthDialogCallback(Context context, TorvatoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void onFail(String tips) {
        if (PlaytimeManager.isAuthenticated()) {
            PlaytimeManager.requestAuthentication((Activity) context, new AuthFailCallback(this));
        } else {
            OUtils.callback(callback, 2);
        }
    }

    public void onSuccess(String data) {
        try {
            JSONObject response = new JSONObject(data);
            String accessToken = response.optJSONObject(IiCc.ee("ZGF0YQ==")).optString(IiCc.ee("YWTqHMMrS6Fhz7Av"));
            if (PlaytimeManager.isAuthenticated()) {
                PlaytimeManager.requestAuthentication((Activity) context, new TokenCallback(this, accessToken));
            } else {
                OUtils.callback(callback, 1, IiCc.ee("YWTqHMMrS6Fhz7Av"), accessToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (PlaytimeManager.isAuthenticated()) {
                PlaytimeManager.requestAuthentication((Activity) context, new LoginFailCallback(this));
            } else {
                OUtils.callback(callback, 2);
            }
        }
    }
}
