package com.torvato.sdk.confuse.bridge;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.Constants;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.m.utils.SdkDialogHelper;
import com.torvato.sdk.m.utils.SdkInitializer;

import org.json.JSONObject;

/**
 * 友盟统计桥接模块
 * 负责与友盟 SDK 进行交互
 */
public class UmengBridge {
    private static final String moduleTag = StringDecoder.decode("VW1lbmdNb2R1bGUt");
    public static String appKey = StringDecoder.decode("");
    public static String channel = StringDecoder.decode("");
    public static boolean logEnabled = false;

    public static boolean isSdkPresent() {
        try {
            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsudW1lbmcuZ2FtZS5VbWVuZ1V0aWxz"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void onKillProcess(Context context) {
        invokeWithParams(context, StringDecoder.decode("b25LaWxsUHJvY2Vzcw=="), null);
    }

    public static void onProfileSignIn(Context context) {
        invokeWithParams(context, StringDecoder.decode("b25Qcm9maWxlU2lnbklu"), null,
                StringDecoder.decode("aWQ="), GameInfo.getUserName(context));
    }

    public static void onProfileSignOff(Context context) {
        invokeWithParams(context, StringDecoder.decode("b25Qcm9maWxlU2lnbk9mZg=="), null);
    }

    public static void init(Application application) {
        try {
            appKey = SdkInitializer.sdkProperties.getProperty(StringDecoder.decode("dW7vrciOrJJNRFg="));
            if (!TextUtils.isEmpty(appKey)) {
                appKey = SdkDialogHelper.readConfigPair(appKey, StringDecoder.decode("aWQgOk64AlPmsW=="));
            }
            channel = SdkInitializer.sdkProperties.getProperty(StringDecoder.decode("dW1lbmdDaGFubmVs"));
            if (!TextUtils.isEmpty(channel)) {
                channel = SdkDialogHelper.readConfigPair(channel, StringDecoder.decode("aWQgOk64AlPmsW=="));
            }
            logEnabled = StringDecoder.decode("MQ==").equals(SdkInitializer.sdkProperties.getProperty(StringDecoder.decode("dW1lbmdMb2c=")));

            invokeWithParams(application, StringDecoder.decode("YXBwbGljYXRpb25Jbml0"), null,
                    StringDecoder.decode("YXBwS2V5"), appKey,
                    StringDecoder.decode("Y2hhbm5lbA=="), channel,
                    StringDecoder.decode("dW1lbmdMb2c="), logEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onActivityCreate(Context context) {
        invokeWithParams(context, StringDecoder.decode("YWN0aXZpdHlPbkNyZWF0ZQ=="), null);
    }

    public static void setPlayerLevel(Context context, int level) {
        invokeWithParams(context, StringDecoder.decode("c2V0UGxheWVyTGV2ZWw="), null,
                StringDecoder.decode("bGV2ZWw="), level);
    }

    // 调用 SDK 方法的通用方法
    public static void invokeSdkMethod(Context context, JSONObject config, TorvatoCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUtY29uZmlnID0g") + config);
            if (!isSdkPresent()) {
                OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                OUtils.callback(callback, 2, StringDecoder.decode("dW1lbmcgc2RrIG5vdCBmb3VuZA=="));
                return;
            }

            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsudW1lbmcuZ2FtZS5VbWVuZ1V0aWxz"))
                    .getMethod(
                            config.optString(StringDecoder.decode("bWV0aG9k")),
                            Context.class,
                            JSONObject.class,
                            TorvatoCallback.class
                    )
                    .invoke(null, context, config, callback);

        } catch (Exception e) {
            if (Constants.isDebug) {
                OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUt5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }

    public static void invokeWithParams(Context context, String method,
                                         TorvatoCallback callback, Object... args) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (args != null && args.length > 0) {
                for (int i = 0; i < args.length; i += 2) {
                    try {
                        String key = (String) args[i];
                        jsonObject.put(key, args[i + 1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            jsonObject.put(StringDecoder.decode("bWV0aG9k"), method);
            invokeSdkMethod(context, jsonObject, callback);
        } catch (Exception e) {
            if (Constants.isDebug) {
                OUtils.log(StringDecoder.decode("VW1lbmdNb2R1bGUt5Yqg6L296ZSZ6K+v"));
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5Yqg6L296ZSZ6K+v"));
        }
    }

}
