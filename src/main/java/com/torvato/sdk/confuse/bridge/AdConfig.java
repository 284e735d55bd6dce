package com.torvato.sdk.confuse.bridge;

import static com.torvato.open.utils.StringDecoder.ee;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.framework.utils.DownloadHelper;
import com.torvato.sdk.framework.utils.PrefsUtils;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.msdk.controller.PlatformLogCore;
import com.torvato.sdk.m.utils.SdkDialogHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {

    public static Map<String, String> adTypeCodes = new HashMap<>();
    public static JSONObject adConfig;

    static {
        adTypeCodes.put(ee("YmhfYWRfYmFubmVy"), ee("MQ=="));
        adTypeCodes.put(ee("YmhfYWRfZmxvYXQ="), ee("Mg=="));
        adTypeCodes.put(ee("YmhfYWRfZHJhd2Vy"), ee("Mw=="));
        adTypeCodes.put(ee("YmhfYWRfcmV3YXJkX3ZpZGVv"), ee("NA=="));
        adTypeCodes.put(ee("YmhfYWRfSW50ZXJzdGl0aWFs"), ee("NQ=="));
        adTypeCodes.put(ee("YmhfYWRfdGFibGU="), ee("Ng=="));
        adTypeCodes.put(ee("YmhfYWRfc3BsYXNo"), ee("Nw=="));
        adTypeCodes.put(ee("YmhfYWRfbmF0aXZl"), ee("OA=="));
        adTypeCodes.put(ee("YmhfYWRfcmV3YXJkX3BsYXk="), ee("OQ=="));
        adConfig = new JSONObject();
    }

    public static void handleAdEvent(Activity context, JSONObject config, TorvatoCallback callback) {
        OUtils.log(ee("aGFuZGxlQWRFdmVudCBjb25maWcgPSA=") + config);
        try {
            JSONObject param = config.optJSONObject(ee("ZGF0YQ=="));
            if (param == null) {
                return;
            }
            param.put(ee("Y29kZQ=="),config.optInt(ee("YmhfbG9nX2NvZGU=")));
            AdCache.uploadAdEvent(context,param,param, callback);
            if(config.optInt(ee("YmhfbG9nX2NvZGU=")) == 7){
                PlatformLogCore logCore = IFoxMsdk.getInstance().platform.getLogCore();
                if (logCore != null) {
                    logCore.LogRewarded();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (config.optInt(ee("YmhfbG9nX2NvZGU=")) == 5) {
                JSONObject param = config.optJSONObject(ee("ZGF0YQ=="));
                if (param == null) {
                    return;
                }
                if (param.optInt(ee("YXBwX3R5cGU=")) == 1 || param.optInt(ee("YXBwX3R5cGU=")) == 2) {
                    JSONObject param1 = new JSONObject();
                    param1.put(ee("bWV0aG9k"), ee("d3hNaW5pUHJvZ3JhbQ=="));
                    param1.put(ee("dXNlck5hbWU="), param.optString(ee("YXBwX2lk")));
                    param1.put(ee("cGF0aA=="), param.optString(ee("dXJs")));
                    IFoxMsdk.getInstance().handle(context, param1, callback);
                } else if (param.optInt(ee("YXBwX3R5cGU=")) == 3) {

                    openAppOrDownload(context, param);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static JSONObject pendingLaunch = null;
    static long launchTime = 0;

    static void openAppOrDownload(Activity context, JSONObject param) {
        try {
            String pn = param.optString(ee("cGFja2FnZV9uYW1l"));
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pn);
            if (intent == null) {
                param.put(ee("Y29kZQ=="), 8);
                AdCache.uploadAdEvent(context, param, param);
                if (param.optInt(ee("aXNfcmV0cnk="), 1) == 1) {
                    PrefsUtils.putString(context, ee("aWNlZm94X2Rvd25sb2Fk"), ee("ZG93bmxvYWRfYWQ="), param.toString());
                }
                DownloadHelper.getInstance(context).startDownload(param, new DownloadCallback(context, param));
            } else {

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void resumeLaunch(Context context) {
        try {
            if (pendingLaunch == null || launchTime == 0) {
                OUtils.log(ee("5peg6ZyA6Lez6L2s"));
                return;
            }
            int isJump = pendingLaunch.optInt(ee("aXNfanVtcA=="), -1);
            int intervalMinutes = pendingLaunch.optInt(ee("anVtcF9pbnRlcnZhbA=="), -1);
            if (isJump > 0 && intervalMinutes > 0) {
                OUtils.log(ee("6Lez6L2s5pe26Ze06IyD5Zu05Yik5patIA==") + (System.currentTimeMillis() - launchTime < intervalMinutes * 60 * 1000));
                if (System.currentTimeMillis() - launchTime < intervalMinutes * 60 * 1000) {
                    String pkg = pendingLaunch.optString(ee("cGFja2FnZV9uYW1l"));
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                    OUtils.log(ee("bGF1bmNoQXBwID0g") + intent);
                    if (intent != null) {

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    }

                }
            } else {
                OUtils.log(ee("5peg6ZyA6Lez6L2s77yM6YWN572u"));
                return;
            }
            pendingLaunch = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void checkDownloadedAd(Context application) {
        try {
            String adContent = PrefsUtils.getString(application, ee("aWNlZm94X2Rvd25sb2Fk"), ee("ZG93bmxvYWRfYWQ="), ee(""));
            OUtils.log(ee("YWRDb25maWcgPSA=") + adContent);
            if (!TextUtils.isEmpty(adContent)) {
                JSONObject head = new JSONObject(adContent);
                Iterator it = adConfig.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    JSONArray array = adConfig.optJSONArray(key);
                    int length = 0;
                    if (array != null) {
                        length = array.length();
                    }
                    for (int i = 0; i < length; i++) {
                        JSONObject param = array.optJSONObject(i);
                        String id = param.optString(ee("aWQ="));
                        if (id.equals(head.optString(ee("aWQ=")))) {
                            PrefsUtils.putString(application, ee("aWNlZm94X2Rvd25sb2Fk"), ee("ZG93bmxvYWRfYWQ="), ee(""));
                            param.put(ee("aXNfcmV0cnk="), 0);
                            AlertBuilder builder = new AlertBuilder(application);
                            builder.setTitle(ee("5o+Q56S6"))
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(true)
                                    .setMessage(ee("5bCa5pyJYXBr5pyq5LiL6L295a6M5oiQ77yM5piv5ZCm57un57ut77yf"))
                                    .setPositiveButton(ee("56Gu5a6a"), new ActionClickListener(application, param, builder))
                                    .setNegativeButton(ee("5Y+W5raI"), new DismissClickListener(builder));
                            builder.show();
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getAdData(Activity context, JSONObject config, TorvatoCallback callback) {
        OUtils.log(ee("Z2V0QWREYXRhIGNvbmZpZyA9IA==") + config);
        try {
            String method = config.optString(ee("bWV0aG9k"));
            if (!adTypeCodes.containsKey(method)) {
                OUtils.callback(callback, 2, ee("6ZSZ6K+v5bm/5ZGK57G75Z6LIA==") + method);
                return;
            }
            String type = adTypeCodes.get(method);
            JSONArray ad = adConfig.optJSONArray(type);
            if (ad == null) {
                ad = new JSONArray();
            }
            OUtils.callback(callback, 1, ee("ZGF0YQ=="), ad);
        } catch (Exception e) {
            if (com.torvato.sdk.confuse.log.SdkLog.enabled) {
                com.torvato.sdk.confuse.log.SdkLog.info(ee("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, ee("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }

    public static void loadCache(Application application) {
        try {
            String readConfigStr = PrefsUtils.getString(application, ee("YWRzX2NhY2hl"), ee("bXlBZHY="), ee(""));
            com.torvato.sdk.confuse.log.SdkLog.info(ee("bXlBZHZTdHJTcmMgPSA=") + readConfigStr);
            if (!TextUtils.isEmpty(readConfigStr)) {
                String readConfigStr2 = SdkDialogHelper.readConfigValue(application, readConfigStr);
                com.torvato.sdk.confuse.log.SdkLog.info(ee("bXlBZHZTdHIgPSA=") + readConfigStr2);
                if (!TextUtils.isEmpty(readConfigStr2)) {
                    adConfig = new JSONObject(readConfigStr2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearCache(Context context) {
        try {
            adConfig = new JSONObject();
            PrefsUtils.putString(context, ee("YWRzX2NhY2hl"), ee("bXlBZHY="), ee(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateConfig(JSONObject result, Context context) {
        try {
            clearCache(context);
            if (result.has(ee("bXlfYWR2"))) {
                JSONObject config = result.optJSONObject(ee("bXlfYWR2"));
                if (config != null) {
                    String configStr = config.toString();
                    configStr = SdkDialogHelper.readConfig(context, configStr);
                    PrefsUtils.putString(context, ee("YWRzX2NhY2hl"), ee("bXlBZHY="), configStr);
                    adConfig = config;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResume(Context context) {
        OUtils.log(ee("QmhBZFV0aWxzIG9uUmVzdW1l"));
        resumeLaunch(context);
        checkDownloadedAd(context);
    }
}
