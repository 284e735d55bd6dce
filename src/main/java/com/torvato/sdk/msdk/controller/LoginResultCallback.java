package com.torvato.sdk.msdk.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.JsonUtils;
import com.torvato.sdk.m.interfaces.MsdkCallback;
import com.torvato.sdk.m.utils.SdkDialogHelper;

import org.json.JSONObject;

class LoginResultCallback implements MsdkCallback {
    final LoginHttpCallback parent;

    LoginResultCallback(LoginHttpCallback parent) {
        this.parent = parent;
    }

    /**
     * 失败
     */
    @Override
    public void onFail(String result) {
        parent.callback.onFail(result);
    }
    /**
     *
     * dialog show
     */
    @Override
    public void onSuccess(Bundle bundle) {
        String dialogJson = bundle.getString(StringDecoder.decode("ZGlhbG9n"));
        if (!TextUtils.isEmpty(dialogJson)) {
            try {
                JSONObject jo = new JSONObject(dialogJson);
                String dialogContent = JsonUtils.getString(jo, StringDecoder.decode("dGFyZ2V0X3VybA=="));
                String closeFlag = JsonUtils.getString(jo, StringDecoder.decode("dG91Y2hfYmFja19jbG9zZQ=="));
                boolean closeEnabled = !StringDecoder.decode("Mg==").equals(closeFlag);
                SdkDialogHelper.showWebDialog(parent.platformManager.appContext, dialogContent, closeEnabled, true, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bundle callbackBundle = new Bundle();
        callbackBundle.putString(StringDecoder.decode("dG9rZW4="), bundle.getString(StringDecoder.decode("dG9rZW4=")));
        callbackBundle.putString(StringDecoder.decode("Y2NoX2RhdGE="), bundle.getString(StringDecoder.decode("Y2NoX2RhdGE=")));
        parent.callback.onSuccess(callbackBundle);
    }
}
