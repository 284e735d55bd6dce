package com.torvato.sdk.confuse.bridge;

import android.content.Context;

import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.SdkLog;

import java.lang.reflect.Method;

public class MsaModule {

    public static final String MODULE_NAME = StringDecoder.decode("TXNhTW9kdWxlLQ==");
    public static boolean initialized = false;

    public static boolean isMsaAvailable() {
        try {
            Class.forName(StringDecoder.decode("Y29tLmljZWZveC5saWIub2FpZC5tc2EuTVNBTWFuYWdlcg=="));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void initMsa(Context context) {
        try {
            if (!isMsaAvailable()) {
                OUtils.log(StringDecoder.decode("TXNhTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return;
            }

            Class<?> cls = Class.forName(StringDecoder.decode("Y29tLmljZWZveC5saWIub2FpZC5tc2EuTVNBTWFuYWdlcg=="));
            Method init = cls.getMethod(StringDecoder.decode("aW5pdEVudHJ5"), Context.class);
            init.invoke(null, context);
            initialized = true;
        } catch (Exception ex) {
            if (SdkLog.enabled) {
                ex.printStackTrace();
            }
        }
    }

    public static String getOaid(Context context) {
        try {
            if (!isMsaAvailable()) {
                OUtils.log(StringDecoder.decode("TXNhTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return StringDecoder.decode("");
            }

            if (!initialized) {
                initMsa(context);
            }

            Class<?> cls = Class.forName(StringDecoder.decode("Y29tLmljZWZveC5saWIub2FpZC5tc2EuTVNBTWFuYWdlcg=="));
            Method getOaid = cls.getMethod(StringDecoder.decode("Z2V0T2FpZA=="), Context.class);
            return (String) getOaid.invoke(null, context);
        } catch (Exception ex) {
            if (SdkLog.enabled) {
                ex.printStackTrace();
            }
        }
        return StringDecoder.decode("");
    }

    public static void setDebugMode(boolean enabled) {
        try {
            if (!isMsaAvailable()) {
                OUtils.log(StringDecoder.decode("TXNhTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return;
            }

            Class<?> cls = Class.forName(StringDecoder.decode("Y29tLmljZWZveC5saWIub2FpZC5tc2EuTVNBTWFuYWdlcg=="));
            Method debug = cls.getMethod(StringDecoder.decode("c2V0RGVidWc="), boolean.class);
            debug.invoke(null, enabled);
        } catch (Exception ex) {
            if (SdkLog.enabled) {
                ex.printStackTrace();
            }
        }
    }
}
