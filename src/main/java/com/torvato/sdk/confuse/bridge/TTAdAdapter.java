package com.torvato.sdk.confuse.bridge;

import android.app.Activity;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.log.SdkLog;

import org.json.JSONObject;

public class TTAdAdapter {
    private static final String logTag = IiCc.ee("VFRBZE1vZHVsZS0=");

    public static boolean isTtAdAvailable() {
        try {
            Class.forName(IiCc.ee("Y29tLmljZWZveC5hZC50dGFkLlRUQWRVdGlscw=="));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void dispatchAd(
        Activity activity, 
        JSONObject config, 
        AdCallback callback
    ) {
        try {
        	if (!isTtAdAvailable()) {
	        	OUtils.log(IiCc.ee("VFRBZE1vZHVsZS1zZGsgbm90IGZvdW5k"));
	        	OUtils.callback(callback, 2, IiCc.ee("5pyq5Yqg6L296K+l5bm/5ZGKc2Rr"));
	        	return;
        	}

			Class<?> clazz = Class.forName(IiCc.ee("Y29tLmljZWZveC5hZC50dGFkLlRUQWRVdGlscw=="));
			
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
