package com.torvato.sdk.confuse.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONObject;

public class HumeAdapter {
    public static final String logPrefix = IiCc.ee("VFRIdW1lTW9kdWxlLQ==");

    private static final String humeUtilsClassName = IiCc.ee("Y29tLmljZWZveC5zZGsudHQuaHVtZS5IdW1lVXRpbHM=");

    public static boolean isHumeAvailable() {
        try {
            Class.forName(humeUtilsClassName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String fetchChannel(Context context, JSONObject config, TorvatoCallback cb) {
        try {
            if (!isHumeAvailable()) {
            	OUtils.log(IiCc.ee("VFRIdW1lTW9kdWxlLXNkayBub3QgZm91bmQ="));
                return IiCc.ee("");
            }
            Class<?> clazz = Class.forName(humeUtilsClassName);
            return (String) clazz.getMethod(IiCc.ee("Z2V0Q2hhbm5lbA=="), Context.class, JSONObject.class, TorvatoCallback.class)
                                 .invoke(null, context, config, cb);
        } catch (Exception e) {
            if (SdkLog.enabled) {
                e.printStackTrace();
            }
            return IiCc.ee("");
        }
    }

    public static JSONObject getChannelInfo(Context context) {
        String channel = fetchChannel(context, null, null);
        return parseChannel(channel);
    }

    public static JSONObject parseChannel(String channel) {	
        JSONObject info = new JSONObject();
        try {
        	SdkLogger.logWarn(IiCc.ee("Y2hhbm5lbCA9IA==") + channel);
        	if (!TextUtils.isEmpty(channel)) {
	            if (channel.contains(IiCc.ee("LQ=="))) {
	                String[] arr = channel.split(IiCc.ee("LQ=="));
	                info.put(IiCc.ee("cF9taWQ="), arr[0]);
	                info.put(IiCc.ee("bWlk"), arr[1]);
	            } else {
	                info.put(IiCc.ee("bWlk"), channel);
	            }
        	}
        	SdkLogger.logWarn(IiCc.ee("cGFyc2VDaGFubmVsID0g") + info.toString());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
