package com.torvato.sdk.confuse.bridge;

import android.content.Context;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.SdkLog;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class JPushModule {

    public static final String MODULE_NAME = StringDecoder.decode("SlB1c2hNb2R1bGUt");

    public static boolean isJPushAvailable() {
        try {
            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsuanB1c2guSlB1c2hVdGlscw=="));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void initJPush(Context context, JSONObject config, TorvatoCallback callback) {
        try {
            OUtils.log(StringDecoder.decode("SlB1c2hNb2R1bGUtY29uZmlnID0g") + config);
            if (!isJPushAvailable()) {
                OUtils.log(StringDecoder.decode("SlB1c2hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                OUtils.callback(callback, 2, StringDecoder.decode("SlB1c2hNb2R1bGUtc2RrIG5vdCBmb3VuZA=="));
                return;
            }

            Class<?> cls = Class.forName(StringDecoder.decode("Y29tLmljZWZveC5zZGsuanB1c2guSlB1c2hVdGlscw=="));
            Method initMethod = cls.getMethod(StringDecoder.decode("aW5pdA=="),
                    Context.class,
                    JSONObject.class,
                    TorvatoCallback.class);
            initMethod.invoke(null, context, config, callback);
        } catch (Exception ex) {
            if (SdkLog.enabled) ex.printStackTrace();
        }
    }
}
