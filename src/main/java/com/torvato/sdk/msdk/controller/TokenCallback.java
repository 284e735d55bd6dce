package com.torvato.sdk.msdk.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.IFoxMsdkCallback;

import org.json.JSONObject;

/**
 * Token 校验回调实现，负责解析校验结果并透传至 SDK 宿主。
 */
class TokenCallback implements TorvatoCallback {

    final SdkController controller;
    final Bundle bundle;
    final boolean isSwitch;
    final IFoxMsdkCallback callback;

    TokenCallback(
            SdkController controller,
            Bundle bundle,
            boolean isSwitch,
            IFoxMsdkCallback callback) {
        this.controller = controller;
        this.bundle = bundle;
        this.isSwitch = isSwitch;
        this.callback = callback;
    }

    @Override
    public void callback(JSONObject result) {
        try {
            // 提取校验结果中的 access_token，用于更新 Bundle。
            String token = result.optString(StringDecoder.decode("YWNjZXNzX3Rva2Vu"));
            if (result.optInt(StringDecoder.decode("Y29kZQ==")) == 1 && !TextUtils.isEmpty(token)) {
                bundle.putString(StringDecoder.decode("dG9rZW4="), token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 根据是否切号选择回调目标。
        if (isSwitch) {
            callback.onUserSwitchSuccess(bundle);
        } else {
            callback.onLoginSuccess(bundle);
        }
    }
}
