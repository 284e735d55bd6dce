package com.torvato.sdk.confuse.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.framework.web.SdkWebDialog;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.msdk.http.GameApiClient;
import com.torvato.sdk.msdk.http.ServerConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class GameListManager {

    public static final String CACHE_KEY = StringDecoder.decode("Z2FtZV9saXN0X3YyX2NyZWF0ZV9ldmVudA==");

    static JSONObject config = new JSONObject();

    static Dialog gameDialog = null;

    public static void requestGameList(Context context) {
        if (TextUtils.isEmpty(ServerConfig.ADV_GAME_CONF_V2_URL)) {
            SdkLogger.logWarn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaW5pdERhdGEgQVBJX0FEX0dBTUVfVjIgaXMgZW1wdHk="));
            return;
        }

        HashMap dataMap = new HashMap<>();
        dataMap.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(context));
        dataMap.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(context));
        dataMap.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
        dataMap.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(context));
        dataMap.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + System.currentTimeMillis() / 1000);

        GameApiClient.getInstance(context).sendRequest(
                StringDecoder.decode("R0VU"),
                ServerConfig.ADV_GAME_CONF_V2_URL,
                dataMap,
                false,
                new ConfigFetchCallback()
        );
    }

    public static void showGameList(Activity activity) {
        try {

            int vale = SpUtils.get(activity, CACHE_KEY, 0);

            if (vale == 0) {
                SdkLogger.logWarn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIGNhY2hlIGtleSA9IDA="));
                return;
            }

            if (gameDialog != null && gameDialog.isShowing()) {
                SdkLogger.logWarn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIGdhbWVEaWFsb2cgbm9udWxsICwgaXMgZ2FtaW5n"));
                return;
            }

            int status = config.optInt(StringDecoder.decode("c3RhdHVz"), 0);

            if (status == 0) {
                SdkLogger.logWarn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIHN0YXR1cyBkaXNhYmxl"));
                return;
            }

            if (TextUtils.isEmpty(ServerConfig.GAME_LIST_URL)) {
                SdkLogger.logWarn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuaGFuZGxlIEFQSV9BRF9HQU1FX0xJU1QgdXJsIGVtcHR5"));
                return;
            }
            GameListManager.showWebDialog(activity, new JSONObject(), new LogCallback());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void enableGameList(Context context) {
        SpUtils.put(context, CACHE_KEY, 1);
    }

    public static void disableGameList(Context context) {
        SpUtils.put(context, CACHE_KEY, 0);
    }

    public static void showWebDialog(Activity activity, JSONObject params, TorvatoCallback callback) {

        try {

            SdkLogger.logWarn(StringDecoder.decode("QmhHYW1lVjJNb2R1bGUuc2hvd1dlYkRpYWxvZyBjb25maWcgPSA=") + params);

            boolean transparentDefault = params.optBoolean(StringDecoder.decode("aXNUcmFuc3BhcmVudA=="), false);
            boolean cancelableDefault = params.optBoolean(StringDecoder.decode("aXNDYW5jZWxhYmxl"), false);

            // Server-side config overrides the caller's values when present
            boolean transparent = config.optBoolean(StringDecoder.decode("aXNUcmFuc3BhcmVudA=="), transparentDefault);
            boolean cancelable = config.optBoolean(StringDecoder.decode("aXNDYW5jZWxhYmxl"), cancelableDefault);

            String redUrl = RequestSigner.buildSignedUrl(activity, ServerConfig.GAME_LIST_URL);


            JSONObject urlParams = params.optJSONObject(StringDecoder.decode("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="));


            if (urlParams != null && urlParams.length() > 0) {

                StringBuilder data = new StringBuilder(redUrl);
                data.append(StringDecoder.decode(redUrl.contains(StringDecoder.decode("Pw==")) ? "Jg==" : "Pw=="));

                for (Iterator<String> i = urlParams.keys(); i.hasNext(); ) {
                    String key = i.next();
                    data.append(key).append(StringDecoder.decode("PQ==")) .append(urlParams.optString(key)).append(StringDecoder.decode("Jg=="));
                }
                // Drop the trailing separator
                data.setLength(data.length() - 1);
                redUrl = data.toString();
            }
            SdkWebDialog dialog = new SdkWebDialog(activity);
            gameDialog = dialog;

            dialog.setUrl(redUrl);
            dialog.setTransparentBackground(transparent);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setBackNavigation(false);
            dialog.setShowLoading(false);

            dialog.setOnDismissListener(new ClearDialogListener());

            dialog.setCallback(new ResultCallbackForwarder(callback));


            final CloseJsInterface jsInterface = new CloseJsInterface(activity, dialog, activity, callback);
            dialog.setJsInterface(jsInterface);
            dialog.setupWebView();
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
