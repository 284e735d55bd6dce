package com.torvato.sdk.confuse.bridge;

import android.app.Activity;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.SdkLog;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class GromoreAdModule {

    private static final String ADAPTER_CLASS_NAME = StringDecoder.decode("Y29tLmljZWZveC5hZC5ncm9tb3JlLkdyb21vcmVBZFV0aWxz");

    private static final String MODULE_NAME = StringDecoder.decode("R3JvbW9yZUFkTW9kdWxlLQ==");

    public static boolean isGromoreAvailable() {

        try {
            Class.forName(ADAPTER_CLASS_NAME);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void loadGromoreAd(Activity activity, JSONObject config, AdCallback callback) {
        try {

            if (!isGromoreAvailable()) {
                OUtils.log(StringDecoder.decode("R3JvbW9yZUFkTW9kdWxlLXNkayBub3QgZm91bmQ="));
                OUtils.callback(callback, 2, StringDecoder.decode("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
                return;
            }


            Class<?> cls = Class.forName(ADAPTER_CLASS_NAME);


            // The adapter is initialised before the requested method is called
            Method initMethod = cls.getMethod(StringDecoder.decode("aW5pdA=="), Activity.class, JSONObject.class, AdCallback.class);
            initMethod.invoke(null, activity, config, callback);


            String method = config.optString(StringDecoder.decode("bWV0aG9k"));

            Method m = cls.getMethod(method, Activity.class, JSONObject.class, AdCallback.class);

            m.invoke(null, activity, config, callback);

        } catch (Exception ex) {
            if (SdkLog.enabled) {
                SdkLog.info(StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                ex.printStackTrace();
            }
            OUtils.callback(callback, 2, StringDecoder.decode("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }
}
