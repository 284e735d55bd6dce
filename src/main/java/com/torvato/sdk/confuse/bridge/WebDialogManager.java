package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.web.SdkWebDialog;
import com.torvato.sdk.msdk.http.GameApiClient;
import com.torvato.sdk.msdk.http.ServerConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class WebDialogManager {

    static JSONObject sceneConfig = new JSONObject();
    private static Map<String, Dialog> dialogs = new HashMap<>();
    private static Map<String, TorvatoCallback> callbacks = new ConcurrentHashMap<>();
    private static Map<String, JSONObject> sceneParams = new ConcurrentHashMap<>();
    private static Map<String, Boolean> showPending = new ConcurrentHashMap<>();

    public static void showScene(Activity context, JSONObject config, TorvatoCallback callback) {
        String scene = config.optString(ee("c2NlbmVz"));
        callbacks.put(scene, callback);
        sceneParams.put(scene, config);

        Dialog dialog = dialogs.get(scene);
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            showPending.put(scene, true);
            createDialog(context, config, callback);
        }
    }

    public static void dispatchEvent(Activity context, JSONObject config, TorvatoCallback callback) {
        OUtils.log(ee("aGFuZGxlQWRFdmVudCBjb25maWcgPSA=") + config);
        if (ee("YmhfZ2FtZV9hZF9sb2Fk").equals(config.optString(ee("bWV0aG9k")))) {
            createDialog(context, config, callback);
        } else {
            showScene(context, config, callback);
        }
    }

    public static void createDialog(Activity context, JSONObject config,
                             TorvatoCallback callback) {
        try {
            String scene = config.optString(ee("c2NlbmVz"));
            JSONObject sceneConf = sceneConfig.optJSONObject(scene);
            if (sceneConf == null) {
                OUtils.callback(callback, 2, ee("c2NlbmVzIGRhdGEgZW1wdHk="));
                removeScene(scene);
                return;
            }
            String url = sceneConf.optString(ee("dXJs"));
            if (TextUtils.isEmpty(url)) {
                OUtils.callback(callback, 2, ee("c2NlbmVzIHVybCBlbXB0eQ=="));
                removeScene(scene);
                return;
            }
            boolean t = config.optBoolean(ee("aXNUcmFuc3BhcmVudA=="), false);
            boolean c = config.optBoolean(ee("aXNDYW5jZWxhYmxl"), false);
            t = sceneConf.optBoolean(ee("aXNUcmFuc3BhcmVudA=="), t);
            c = sceneConf.optBoolean(ee("aXNDYW5jZWxhYmxl"), c);

            callbacks.put(scene, callback);
            sceneParams.put(scene, config);
            JSONObject params = config.optJSONObject(ee("YXJnc19iaF9nYW1lX2FkX3BhcmFtcw=="));
            if (params != null && params.length() > 0) {
                StringBuilder query = new StringBuilder(url);
                query.append(ee(url.contains(ee("Pw==")) ? "Jg==" : "Pw=="));
                Iterator keys = params.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    query.append(key)
                      .append(ee("PQ=="))
                      .append(params.optString(key))
                      .append(ee("Jg=="));
                }
                query.setLength(query.length() - 1);
                url = query.toString();
            }
            SdkWebDialog webDialog = new SdkWebDialog(context);
            webDialog.setUrl(url);
            webDialog.setTransparentBackground(t);
            webDialog.setCancelable(c);
            webDialog.setCanceledOnTouchOutside(c);
            webDialog.setBackNavigation(false);
            webDialog.setShowLoading(false);
            webDialog.setOnDismissListener(new SceneDismissListener(scene));
            webDialog.setCallback(new ResultCallbackWrapper(callback));
            webDialog.setJsInterface(new JsCallbackInterface(context, webDialog, callback));
            webDialog.setupWebView();

            dialogs.put(scene, webDialog);
            if (OUtils.isShowNow(showPending, scene)) {
                showPending.put(scene, false);
                showScene(context, config, callbacks.get(scene));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeScene(String scene) {
        try {
            dialogs.remove(scene);
            sceneParams.remove(scene);
            showPending.remove(scene);
            callbacks.remove(scene);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchGameConfig(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ee("Z2lk"), GameInfo.getGameId(context));
        params.put(ee("cGlk"), GameInfo.getGamePid(context));
        params.put(ee("cF9taWQ="), GameInfo.getGamePMid(context));
        params.put(ee("bWlk"), GameInfo.getGameMid(context));
        params.put(ee("dG0="), ee("") + System.currentTimeMillis() / 1000);
        GameApiClient.getInstance(context).sendRequest(ee("R0VU"),
          ServerConfig.ADV_GAME_CONF_URL, params, false, new ConfigHttpCallback());
    }
}
