package com.torvato.sdk.confuse.device;

import android.content.Context;

import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.m.IFoxMsdk;

import org.json.JSONObject;

/**
 * 设备上报回调
 */
final class LogoutCallback implements HttpCallBack {

    final Context context;

    LogoutCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFail(int i, String s) {
        OUtils.log(StringDecoder.decode("Y29kZSA9IA==") + i + StringDecoder.decode("IGVycm9yTXNnID0g") + s);
    }

    @Override
    public void onSuccess(String s) {
        OUtils.log(StringDecoder.decode("IGNvbnRlbnQgPSA=") + s);
        try {
            JSONObject responseJO = new JSONObject(s);
            JSONObject jo = responseJO.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            if (jo != null && jo.optInt(StringDecoder.decode("ZGV2aWNlX3R5cGU=")) == 1) {
                IFoxMsdk.getInstance().userLogout(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
