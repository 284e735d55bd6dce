package com.torvato.sdk.m.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.torvato.open.main.OpenDownloadUtils;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkModuleLoader {

    public static final String logTag = StringDecoder.decode("TW9kdWxlVXRpbHMt");
    public static final String modulesJsonKey = StringDecoder.decode("c2RrTW9kdWxlcw==");
    public static final String spModulesKey = StringDecoder.decode("c2RrX21vZHVsZXM=");

    public static void loadModules(Context context, String configJson) {
        try {
            JSONObject config = new JSONObject(configJson);
            int code = config.optInt(StringDecoder.decode("Y29kZQ=="));
            JSONObject data = config.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (code == 200 && data != null) {
                if (data.has(modulesJsonKey)) {
                    JSONArray sdkModules = data.getJSONArray(modulesJsonKey);
                    ModuleCacheHandler handler = new ModuleCacheHandler(Looper.getMainLooper(), sdkModules, context);
                    for (int i = 0; i < sdkModules.length(); i++) {
                        try {
                            JSONObject item = sdkModules.optJSONObject(i);
                            String moduleUrl = item.optString(StringDecoder.decode("dXJs"));
                            if (TextUtils.isEmpty(moduleUrl)) {
                                OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtbW9kdWxlVXJsIGlzIGVtcHR5"));
                            } else {
                                OpenDownloadUtils.getInstance().download(moduleUrl, new ModuleDownloadCallback(handler, i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                OUtils.log(StringDecoder.decode("TW9kdWxlVXRpbHMtbm90IHNkayBtb2R1bGU="));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
