package com.torvato.sdk.confuse.login;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;

import org.json.JSONObject;

class ConfirmLoginHttpCallback implements HttpCallBack {

    final ConfirmLoginRequestCallback parent;

    ConfirmLoginHttpCallback(ConfirmLoginRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        LoginHelper.showToast(this.parent.context, errorMessage);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject(StringDecoder.ee("ZGF0YQ=="));
            if (data != null) {
                data.put(StringDecoder.ee("bG9naW5UeXBl"), StringDecoder.ee("dmlzaXRvcg=="));
                result = json.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.parent.login.getApiClient().loginWithAccount(result, StringDecoder.ee(""), Boolean.valueOf(false), false,
                this.parent.login.getDelegateCallback());
    }
}
