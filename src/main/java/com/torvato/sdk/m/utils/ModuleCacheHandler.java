package com.torvato.sdk.m.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;

final class ModuleCacheHandler extends Handler {

    final Context context;
    Map<Integer, String> results = new TreeMap<>();
    final JSONArray modules;

    ModuleCacheHandler(Looper looper, JSONArray modules, Context context) {
        super(looper);
        this.modules = modules;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String filePath = (String) msg.obj;
        if (!TextUtils.isEmpty(filePath)) {
            this.results.put(msg.what, filePath);
            if (this.results.size() >= this.modules.length()) {
                SpUtils.getSp(this.context, SdkModuleLoader.spModulesKey).edit().clear().apply();
                for (Integer num : this.results.keySet()) {
                    int i = num;
                    SpUtils.put(this.context, SdkModuleLoader.spModulesKey, String.valueOf(i), this.results.get(Integer.valueOf(i)));
                }
                OUtils.log(StringDecoder.decode("Y2FjaGUgbW9kdWxlcyBpbmZv"));
            }
        }
    }
}
