package com.torvato.sdk.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.m.utils.SdkDialogHelper;
import com.torvato.sdk.m.utils.SdkInitializer;

import org.json.JSONObject;

public class ShuzilmAdapter {
    private static final String logTag = IiCc.ee("U2h1emlsbU1vZHVsZS0=");

    public static String apiKey = IiCc.ee("");

    public static boolean isShuzilmAvailable() {
        try {
            Class.forName(IiCc.ee("Y29tLmljZWZveC5zZGsuc2h1emlsbS5TaHV6aWxtVXRpbHM="));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void initSdk(Context context) {
        try {
            OUtils.log(IiCc.ee("U2h1emlsbU1vZHVsZS1pbml0"));
            if (!isShuzilmAvailable()) {
            	OUtils.log(IiCc.ee("U2h1emlsbU1vZHVsZS1zZGsgbm90IGZvdW5k"));
                return;
            }
            
            apiKey = SdkInitializer.sdkProperties.getProperty(IiCc.ee("c2h1emlsbUFwaUtleQ=="));
            if (!TextUtils.isEmpty(apiKey)) {
            	apiKey = SdkDialogHelper.readConfigPair(apiKey, IiCc.ee("aWQgOk64AlPmsW=="));
            }
            
            Class.forName(IiCc.ee("Y29tLmljZWZveC5zZGsuc2h1emlsbS5TaHV6aWxtVXRpbHM="))
                    .getMethod(IiCc.ee("aW5pdA=="), Context.class, String.class)
                    .invoke(null, context, apiKey);
            
        } catch (Exception e) {
            if (SdkLog.enabled) {
            	 SdkLog.info(IiCc.ee("ZXZhs6ZiSXVdE1I0CL1h") + apiKey);
                e.printStackTrace();
            }
        }
    }

    public static void dispatch(
        Context context,
        JSONObject config,
        TorvatoCallback callback
    ) {
        try {
            OUtils.log(IiCc.ee("U2h1emlsbU1vZHVsZS1jb25maWcgPSA=") + config);
            if (!isShuzilmAvailable()) {
            	OUtils.log(IiCc.ee("U2h1emlsbU1vZHVsZS1zZGsgbm90IGZvdW5k"));
            	OUtils.callback(callback, 2, IiCc.ee("U2h1emlsbU1vZHVsZS1zZGsgbm90IGZvdW5k"));
            	return;
            }
            
            Class.forName(IiCc.ee("Y29tLmljZWZveC5zZGsuc2h1emlsbS5TaHV6aWxtVXRpbHM="))
            	.getMethod(config.optString(IiCc.ee("bWV0aG9k")), Context.class, JSONObject.class, TorvatoCallback.class)
            	.invoke(null, context, config, callback);
            
        } catch (Exception e) {
            if (SdkLog.enabled) {
            	SdkLog.info(IiCc.ee("5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, IiCc.ee("5Yqg6L296ZSZ6K+v"));
        }
    }
}
