package com.torvato.sdk.confuse.login;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;

import org.json.JSONObject;

class AuthLoginHttpCallback implements HttpCallBack {

    final LoginRequestCallback menu;

    AuthLoginHttpCallback(LoginRequestCallback parent) {
        this.menu = parent;
    }

    @Override
    public void onFail(int errorCode, String message) {
        LoginHelper.showToast(menu.parent.context, message);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject(StringDecoder.ee("ZGF0YQ=="));
            if (null != data) {
                data.put(StringDecoder.ee("bG9naW5UeXBl"), StringDecoder.ee("d2VjaGF0"));
                response = json.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        menu.parent.loginHelper.getApiClient().loginWithAccount(response, StringDecoder.ee(""), Boolean.valueOf(false), false,
                menu.parent.loginHelper.getDelegateCallback());
    }
}
