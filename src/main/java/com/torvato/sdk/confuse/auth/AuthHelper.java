package com.torvato.sdk.confuse.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.StringDecoder;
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
        params.put(StringDecoder.ee("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.ee("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.ee("dW5hbWU="), GameInfo.getUserName(context));
        params.put(StringDecoder.ee("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(context));
        params.put(StringDecoder.ee("dG0="), StringDecoder.ee("") + (System.currentTimeMillis() / 1000));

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

        String type = StringDecoder.ee("bG9naW4=");
        try {
            boolean isReg = bundle.getBoolean(StringDecoder.ee("aXNfcmVn"));
            if (isReg) {
                type = StringDecoder.ee("cmVn");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.ee("cGlk"), GameInfo.getGamePid(context));
        params.put(StringDecoder.ee("Z2lk"), GameInfo.getGameId(context));
        params.put(StringDecoder.ee("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(context));
        params.put(StringDecoder.ee("dHlwZQ=="), type);
        params.put(StringDecoder.ee("dG0="), StringDecoder.ee("") + (System.currentTimeMillis() / 1000));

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
            if (jsonObject != null && jsonObject.has(StringDecoder.ee("YXV0aA=="))) {
                JSONObject authObj = jsonObject.optJSONObject(StringDecoder.ee("YXV0aA=="));
                boolean needAuth = authObj.optBoolean(StringDecoder.ee("bmVlZF9hdXRo"), false);
                boolean isInGame = authObj.optBoolean(StringDecoder.ee("ZW50ZXJfZ2FtZQ=="), true);
                boolean isPlay = authObj.optBoolean(StringDecoder.ee("cGxheQ=="), true);
                String msg = authObj.optString(StringDecoder.ee("bXNn"), StringDecoder.ee(""));
                boolean isAuth = jsonObject.optBoolean(StringDecoder.ee("Y2FuX2JhY2s="), false);
                boolean isOpen = authObj.optBoolean(StringDecoder.ee("aXNfdHJhbnNwYXJlbnQ="), true);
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
