package com.torvato.sdk.msdk.http;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.account.Account;
import com.torvato.sdk.confuse.bridge.AdCache;
import com.torvato.sdk.confuse.bridge.AdConfig;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.utils.JsonUtils;
import com.torvato.sdk.msdk.controller.OrderQueryManager;
import com.torvato.sdk.msdk.controller.UpdateUtils;
import com.torvato.sdk.m.interfaces.MsdkCallback;
import com.torvato.sdk.model.MConfigManager;
import com.torvato.sdk.m.utils.GlobalState;
import com.torvato.sdk.m.utils.SdkDialogHelper;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {
    private Context context;

    public ResponseHandler(Context context) {
        this.context = context;
    }

    public void handleResponse(String jsonStr, HttpCallBack callback) {
        try {
            JSONObject mObj = new JSONObject(jsonStr);
            int status = mObj.getInt(StringDecoder.decode("Y29kZQ=="));
            String errorText = mObj.optString(StringDecoder.decode("bXNn"));
            if (status == 200) {
                callback.onSuccess(jsonStr);
            } else {
                callback.onFail(status, errorText);
            }
        }  catch (Exception e) {
            e.printStackTrace();
            callback.onFail(-1, StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }

    public void handleInitData(String jsonStr, HttpCallBack callback) {
        try {
            JSONObject root = new JSONObject(jsonStr);
            JSONObject body = root.optJSONObject(StringDecoder.decode("ZGF0YQ=="));

            if (body.has(StringDecoder.decode("b3V0X2dlYXI="))) {
                try {
                    JSONArray arrayVal = body.optJSONArray(StringDecoder.decode("b3V0X2dlYXI="));
                    if (arrayVal != null) {
                        for (int i = 0; i < arrayVal.length(); i++) {
                            try {
                                float floatVal = Float.parseFloat(arrayVal.optString(i));
                                GlobalState.samples.add(floatVal);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JSONObject settingsObj = body.optJSONObject(StringDecoder.decode("Y29tbW9u"));
            if (settingsObj != null && settingsObj.has(StringDecoder.decode("ZGV2aWNl"))) {
                String rawValue = settingsObj.optString(StringDecoder.decode("ZGV2aWNl"));
                String configJson = SdkDialogHelper.readConfigValue(context, rawValue);
                SdkLogger.logError(StringDecoder.decode("ZGV2aWNlPQ==") + configJson);
                JSONObject configObj = new JSONObject(configJson);
                boolean isNewLogin = configObj.optBoolean(StringDecoder.decode("bG9naW4="), false);
                MConfigManager.setIsNewLogin(context, isNewLogin);
            }

            if (settingsObj != null && settingsObj.has(StringDecoder.decode("eWs="))) {
                JSONObject loginLimitObj = settingsObj.optJSONObject(StringDecoder.decode("eWs="));
                if (loginLimitObj != null) {
                    GlobalState.VisitorConfig.loginCount = loginLimitObj.optInt(StringDecoder.decode("c3RhdGU="), 0);
                    GlobalState.VisitorConfig.limit = loginLimitObj.optInt(StringDecoder.decode("dHlwZQ=="), 2);
                    GlobalState.VisitorConfig.title = loginLimitObj.optString(StringDecoder.decode("dGl0bGU="), GlobalState.VisitorConfig.title);
                    GlobalState.VisitorConfig.message = loginLimitObj.optString(StringDecoder.decode("cHJvbXB0"), GlobalState.VisitorConfig.message);
                }
            }
            if (settingsObj != null && settingsObj.has(StringDecoder.decode("aW5pdERpYWxvZw=="))) {
                JSONObject dialogObj = settingsObj.optJSONObject(StringDecoder.decode("aW5pdERpYWxvZw=="));
                if (dialogObj != null && dialogObj.optInt(StringDecoder.decode("c3RhdGU=")) == 1) {
                    String cancelValue = dialogObj.optString(StringDecoder.decode("YmFjaw=="));
                    String address = dialogObj.optString(StringDecoder.decode("dXJs"));
                    boolean cancelable = !StringDecoder.decode("Mg==").equals(cancelValue);
                    SdkLogger.logInfo(StringDecoder.decode("5Yid5aeL5YyW5by556qX5piv5ZCm5Y+v6YCA5Ye677ya") + cancelable);

                    // 弹窗关闭后继续检查更新
                    SdkDialogHelper.showWebDialog(context, address, cancelable, true, new ConfigResultCallback(this, body, callback));
                } else {
                    checkUpdate(body, callback);
                }
            } else {
                checkUpdate(body, callback);
            }
            OrderQueryManager.getInstance().init(((Activity) context));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(-1, StringDecoder.decode("5Yid5aeL5YyW5pe25Y+R55Sf6ZSZ6K+v"));
        }
    }

    void checkUpdate(JSONObject body, HttpCallBack callback) {
        try {
            JSONObject settingsObj = body.optJSONObject(StringDecoder.decode("Y29tbW9u"));
            if (settingsObj != null) {
                JSONObject updObj = settingsObj.optJSONObject(StringDecoder.decode("dXBkYXRl"));
                if (updObj != null) {
                    String updState = updObj.optString(StringDecoder.decode("c3RhdGU="));
                    String updText = updObj.optString(StringDecoder.decode("ZGVzYw=="));
                    String updLink = updObj.optString(StringDecoder.decode("dXJs"));
                    if (StringDecoder.decode("MQ==").equals(updState)) {
                        UpdateUtils.checkAndInstall(context, true, updText, updLink);
                    } else {
                        UpdateUtils.checkAndInstall(context, false, updText, updLink);
                        initGame(body, callback);
                    }
                } else {
                    initGame(body, callback);
                }
            } else {
                initGame(body, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(-1, StringDecoder.decode("5pu05paw5pWw5o2u6Kej5p6Q5aSx6LSl"));
        }
    }

    private String getString(JSONObject json, String name) throws JSONException {
        return JsonUtils.getString(json, name);
    }

    private void initGame(JSONObject body, HttpCallBack callback) {
        try {
            JSONObject gameDataObj = body.optJSONObject(StringDecoder.decode("dXJs"));
            GameInfo.setInitGameData(context, gameDataObj.toString());
            ServerConfig.parseConfig(gameDataObj);
            callback.onSuccess(StringDecoder.decode("5Yid5aeL5YyW5a6M5oiQ"));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(-1, StringDecoder.decode("QVBJ5o6l5Y+j6Kej5p6Q5aSx6LSl"));
        }
    }

    public void saveConfig(String jsonStr) {
        try {
            JSONObject rootjson = new JSONObject(jsonStr);
            int status = rootjson.optInt(StringDecoder.decode("Y29kZQ=="));
            if (status != 200) return;
            JSONObject body = rootjson.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (body != null) {
                AdCache.refreshCache(body, context);
                AdConfig.updateConfig(body, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleLogin(String json, MsdkCallback callback) {
        try {
            String encodedUser, extraInfo, extraData;
            String token;
            JSONObject rootjson = new JSONObject(json);
            JSONObject body = getJSONObject(rootjson, StringDecoder.decode("ZGF0YQ=="));
            encodedUser = getString(body, StringDecoder.decode("dWluZm8="));

            String userJson = SdkDialogHelper.readConfigValue(context, encodedUser);
            JSONObject userObj = new JSONObject(userJson);
            GameInfo.setUserId(context, getString(userObj, StringDecoder.decode("dWlk")));
            GameInfo.setUserName(context, getString(userObj, StringDecoder.decode("dW5hbWU=")));
            GameInfo.setUserVname(context, userObj.optString(StringDecoder.decode("dm5hbWU="), userObj.optString(StringDecoder.decode("dW5hbWU="))));
            GameInfo.setUserPassword(context, getString(userObj, StringDecoder.decode("cHdk")));
            token = getString(body, StringDecoder.decode("YWNjZXNzX3Rva2Vu"));
            GameInfo.setUserToken(context, token);

            Account account = new Account();
            account.setUserName(GameInfo.getUserName(context));
            account.setVname(GameInfo.getUserVname(context));
            account.setPassword(GameInfo.getUserPassword(context));
            SdkDialogHelper.showCustomDialog(context, account);

            extraInfo = getString(body, StringDecoder.decode("ZGlhbG9n"));
            extraData = getString(body, StringDecoder.decode("Y2NoX2RhdGE="));
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode("dG9rZW4="), token);
            bundle.putString(StringDecoder.decode("ZGlhbG9n"), extraInfo);
            bundle.putString(StringDecoder.decode("Y2NoX2RhdGE="), extraData);
            callback.onSuccess(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(StringDecoder.decode("55m75b2V5pe26Kej5p6Q5pWw5o2u5Y+R55Sf6ZSZ6K+vLg=="));
        }
    }

    private JSONObject getJSONObject(JSONObject json, String name) throws JSONException {
        return JsonUtils.getJSONObject(json, name);
    }
}
