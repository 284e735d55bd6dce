package com.torvato.sdk.confuse.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.m.utils.SdkInitializer;

import org.json.JSONObject;

public class TopOnAdapter {

    public static boolean isTopOnAvailable() {
        try {
            Class.forName(IiCc.ee("Y29tLmljZWZveC5hZC50b3Bvbi5Ub3BPbkFkVXRpbHM="));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void dispatchAd(Activity activity, JSONObject config, AdCallback callback) {
        try {
            if (!isTopOnAvailable()) {
            	OUtils.callback(callback, 2, IiCc.ee("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
            	return;
            }
            
            String topOnChannel = SdkInitializer.sdkProperties.getProperty(IiCc.ee("dG9wb25DaGFubmVs"));
            String topOnSubChannel = SdkInitializer.sdkProperties.getProperty(IiCc.ee("dG9wb25TdWJDaGFubmVs"));
            OUtils.log(IiCc.ee("dG9wb25DaGFubmVsID0g") + topOnChannel + IiCc.ee("IHRvcG9uU3ViQ2hhbm5lbCA9IA==") + topOnSubChannel);
            if (!TextUtils.isEmpty(topOnChannel)) {
                config.putOpt(IiCc.ee("Y2hhbm5lbA=="), topOnChannel);
            }
            if (!TextUtils.isEmpty(topOnSubChannel)) {
                config.putOpt(IiCc.ee("c3ViQ2hhbm5lbA=="), topOnSubChannel);
            }

			Class<?> clazz = Class.forName(IiCc.ee("Y29tLmljZWZveC5hZC50b3Bvbi5Ub3BPbkFkVXRpbHM="));
			
			clazz.getMethod(IiCc.ee("aW5pdA=="), Activity.class, JSONObject.class, AdCallback.class)
				.invoke(null, activity, config, callback);
			
			clazz.getMethod(config.optString(IiCc.ee("bWV0aG9k")), Activity.class, JSONObject.class, AdCallback.class)
				.invoke(null, activity, config, callback);

        } catch (Exception e) {
            if (SdkLog.enabled) {
            	SdkLog.info(IiCc.ee("5bm/5ZGK5Yqg6L296ZSZ6K+vIGNvbmZpZyA9IA==") + config.toString());
                e.printStackTrace();
            }
            OUtils.callback(callback, 2, IiCc.ee("5bm/5ZGK5Yqg6L296ZSZ6K+v"));
        }
    }
}
