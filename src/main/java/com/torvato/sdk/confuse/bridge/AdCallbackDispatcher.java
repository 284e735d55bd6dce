package com.torvato.sdk.confuse.bridge;

import android.app.Activity;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.msdk.controller.PlatformLogCore;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 广告回调分发器
 * 负责处理广告回调事件
 */
final class AdCallbackDispatcher implements AdCallback {
    // 已处理的回调码集合
    Set<Integer> handledCodes;

    final AdCallback adCallback;

    final JSONObject params;
    final Activity activity;

    AdCallbackDispatcher(Activity activity,
                         JSONObject params,
                         AdCallback adCallback) {
        this.activity = activity;
        this.params = params;
        this.adCallback = adCallback;
        this.handledCodes = new HashSet<>();
    }

    @Override
    public void callback(JSONObject jsonObject) {
        int code = jsonObject.optInt(StringDecoder.decode("Y29kZQ=="));
        if (this.handledCodes.contains(code)) {
            OUtils.log(StringDecoder.decode("YWxyZWFkeSBjYWxsYmFjayBjb2RlID0g") + code);
            return;
        } else {
            this.handledCodes.add(code);
        }

        AdCache.uploadAdEvent(activity, params, jsonObject);

        if (!AdCache.reportCodes.contains(code)) {
            OUtils.log(StringDecoder.decode("bm90IG5lZWQgY2FsbGJhY2sgY29kZSA9IA==") + code);
            this.adCallback.callback(jsonObject);
        }

        if (code == 7) {
            PlatformLogCore core = IFoxMsdk.getInstance().platform.getLogCore();
            if (core != null) {
                core.LogRewarded();
            }
        }
    }
}
