package com.torvato.sdk.confuse.bridge;

import android.app.Activity;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.SdkLog;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class GdtAdModule {
    public GdtAdModule() {
    }

    public static boolean isGdtAvailable() {
        try {
            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5hZC5nZHRhZC5HZHRBZFV0aWxz"));
            return true;
        } catch (Exception ex) {
            return false;
        }

    }


    public static void loadGdtAd(Activity context, JSONObject config, AdCallback callback) {
        try {
            if (!isGdtAvailable()) {
                OUtils.callback(callback, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
                return;
            }



            Class<?> cls = Class.forName(StringDecoder.decode("Y29tLmljZWZveC5hZC5nZHRhZC5HZHRBZFV0aWxz"));

            String method = config.optString(StringDecoder.decode("bWV0aG9k"));

            Method m = cls.getMethod(method, Activity.class, JSONObject.class, AdCallback.class);

            m.invoke(null, context, config, callback);

        } catch (Exception ex) {
            if (SdkLog.enabled) {
                SdkLog.info(StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                ex.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }
}
