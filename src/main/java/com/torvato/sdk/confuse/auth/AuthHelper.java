package com.torvato.sdk.confuse.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.playtime.PlaytimeManager;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.interfaces.DialogCallback;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.framework.web.SdkWebManager;
import com.torvato.sdk.msdk.http.ServerConfig;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.m.utils.MViewUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthHelper {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static void showAuthWeb(Context context, boolean canBack, boolean isTransparent, DialogCallback callback) {
        SdkWebManager.showAuthWebDialog(context, ServerConfig.PAGE_ID_URL, canBack, isTransparent, new TokenResponseCallback(callback, context));
    }

    static void notifyFail(DialogCallback callback, String tips) {
        if (callback != null) {
            callback.onFail(tips);
        }
    }

    public static void requestAccountInfo(Context context, HttpCallBack callback) {
        Map<String, String> params = new HashMap<>();
        params.put(IiCc.ee("cGlk"), GameInfo.getGamePid(context));
        params.put(IiCc.ee("Z2lk"), GameInfo.getGameId(context));
        params.put(IiCc.ee("dW5hbWU="), GameInfo.getUserName(context));
        params.put(IiCc.ee("YWTqHMMrS6Fhz7Av"), GameInfo.getUserToken(context));
        params.put(IiCc.ee("dG0="), IiCc.ee("") + (System.currentTimeMillis() / 1000));

        HttpRequest request = new HttpRequest();
        request.setUrl(ServerConfig.BIND_INFO_URL);
        request.setParams(params);
        request.setShowLoading(false);
        HttpClient client = new HttpClient(context);
        client.setDebugEnabled(SdkLogger.debugEnabled);
        client.get2(request, new HttpCallbackForwarder(callback));
    }

    public static void login(Context context, Bundle bundle, TorvatoCallback callback) {
        AuthDialogCallback dialogCallback = new AuthDialogCallback(context, callback);

        String type = IiCc.ee("bG9naW4=");
        try {
            boolean isReg = bundle.getBoolean(IiCc.ee("aXNfcmVn"));
            if (isReg) {
                type = IiCc.ee("cmVn");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(IiCc.ee("cGlk"), GameInfo.getGamePid(context));
        params.put(IiCc.ee("Z2lk"), GameInfo.getGameId(context));
        params.put(IiCc.ee("YWTqHMMrS6Fhz7Av"), GameInfo.getUserToken(context));
        params.put(IiCc.ee("dHlwZQ=="), type);
        params.put(IiCc.ee("dG0="), IiCc.ee("") + (System.currentTimeMillis() / 1000));

        params = RequestSigner.signParams(context, params);

        HttpRequest request = new HttpRequest();
        request.setUrl(ServerConfig.BIND_CONF_URL);
        request.setParams(params);
        request.setShowLoading(false);
        HttpClient client = new HttpClient(context);
        client.setDebugEnabled(SdkLogger.debugEnabled);
        client.get2(request, new AuthResponseCallback(context, dialogCallback));
    }

    public static boolean checkAuth(Context context, JSONObject jsonObject, DialogCallback callback) {
        boolean isAuthenticating = false;
        try {
            if (jsonObject != null && jsonObject.has(IiCc.ee("YXV0aA=="))) {
                JSONObject authObj = jsonObject.optJSONObject(IiCc.ee("YXV0aA=="));
                boolean needAuth = authObj.optBoolean(IiCc.ee("bmVlZF9hdXRo"), false);
                boolean isInGame = authObj.optBoolean(IiCc.ee("ZW50ZXJfZ2FtZQ=="), true);
                boolean isPlay = authObj.optBoolean(IiCc.ee("cGxheQ=="), true);
                String msg = authObj.optString(IiCc.ee("bXNn"), IiCc.ee(""));
                boolean isAuth = jsonObject.optBoolean(IiCc.ee("Y2FuX2JhY2s="), false);
                boolean isOpen = authObj.optBoolean(IiCc.ee("aXNfdHJhbnNwYXJlbnQ="), true);
                if (needAuth) {
                    MViewUtil.showTips(context, msg, new ShowAuthResultCallback(context, isAuth, isOpen, callback));
                    isAuthenticating = true;
                } else if (!isInGame) {
                    showExitTips(context, msg);
                    isAuthenticating = true;
                } else if (!isPlay) {
                    if (callback != null) {
                        callback.onFail(msg);
                    } else {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                    isAuthenticating = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAuthenticating;
    }

    public static void showExitTips(Context context, String msg) {
        if (PlaytimeManager.isAuthenticated()) {
            PlaytimeManager.showPlaytimePrompt(context);
        } else {
            MViewUtil.showTips(context, msg, new ExitCallback());
        }
    }
}
