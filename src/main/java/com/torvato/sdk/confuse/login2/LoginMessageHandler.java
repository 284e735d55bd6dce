package com.torvato.sdk.confuse.login2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.torvato.sdk.confuse.log.SdkLog;

import org.json.JSONException;
import org.json.JSONObject;

import static com.torvato.open.utils.StringDecoder.decode;

class LoginMessageHandler extends Handler {
    final FastLoginPage owner;

    LoginMessageHandler(FastLoginPage owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SdkLog.info(decode("6aqM6K+B5rOo5YaM5L+h5oGv"));

        Bundle bundle = (Bundle)msg.obj;
        String content = bundle.getString(decode("Y29udGVudA=="));
        String pwd = bundle.getString(decode("cGFzc3dvcmQ="));
        String type = bundle.getString(decode("bG9naW5UeXBl"));
        if (content != null) {
            try {
                JSONObject info = new JSONObject(content);
                info.put(decode("aXNfcmVn"), true);
                info.put(decode("bG9naW5UeXBl"), type);
                owner.loginHost.getApiClient().loginWithAccount(info.toString(), pwd, false, false, owner.loginHost.getDelegateCallback());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
