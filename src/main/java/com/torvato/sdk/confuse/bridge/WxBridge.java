package com.torvato.sdk.confuse.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.m.utils.SdkDialogHelper;
import com.torvato.sdk.m.utils.SdkInitializer;

import org.json.JSONObject;

/**
 * 微信桥接模块
 * 负责与微信 SDK 进行交互
 */
public class WxBridge {
    private static final String wxTag = StringDecoder.decode("V3hNb2R1bGUt");
    public static String appId = StringDecoder.decode("");

    public static boolean isWxPresent() {
        try {
            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsud3guV3hVdGlscw=="));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void loadAppId() {
        try {
            String appId2 = SdkInitializer.sdkProperties.getProperty(StringDecoder.decode("d3hBcHBJZA=="));
            if (!TextUtils.isEmpty(appId2)) {
                appId = SdkDialogHelper.readConfigPair(appId2, StringDecoder.decode("aWQgOk64AlPmsW=="));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void invokeWxMethod(Activity activity, JSONObject config, TorvatoCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("V3hNb2R1bGUtY29uZmlnID0g") + config);

            if (!isWxPresent()) {
                OUtils.log(StringDecoder.decode("V3hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                OUtils.callback(callback, 2, StringDecoder.decode("V3hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                return;
            }

            config.putOpt(StringDecoder.decode("YXBwSWQ="), appId);

            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsud3guV3hVdGlscw=="))
                    .getMethod(
                            config.optString(StringDecoder.decode("bWV0aG9k")),
                            Activity.class,
                            JSONObject.class,
                            TorvatoCallback.class
                    )
                    .invoke(null, activity, config, callback);

        } catch (Exception e) {
            OUtils.callback(callback, 2, e.getMessage());
            if (SdkLog.enabled) {
                e.printStackTrace();
            }
        }
    }

}
