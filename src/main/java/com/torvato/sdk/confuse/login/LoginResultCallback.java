package com.torvato.sdk.confuse.login;

import android.app.Activity;
import android.text.TextUtils;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.msdk.http.MReqPublic;

import org.json.JSONObject;

final class LoginResultCallback implements TorvatoCallback {
    final Activity activity;
    final LoginDialog listener;

    LoginResultCallback(Activity activity, LoginDialog listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void callback(JSONObject result) {
        OUtils.log(StringDecoder.ee("d3hMb2dpbiByZXN1bHQgPSA=") + result.toString());
        MReqPublic.report2Server(activity, StringDecoder.ee("c2RrX3d4X2F1dGhfY2FsbGJhY2s="), result);

        int errorCode = result.optInt(StringDecoder.ee("ZXJyQ29kZQ=="), -5);
        int respType = result.optInt(StringDecoder.ee("cmVzcFR5cGU="));
        String authCode = result.optString(StringDecoder.ee("d3hDb2Rl"));
        if (errorCode == 0 && respType == 1 && !TextUtils.isEmpty(authCode)) {
            LoginHelper.loginWithWechat(this.activity, authCode, this.listener);
        } else if (errorCode == -2) {
            LoginHelper.showToast(this.activity, StringDecoder.ee("5Y+W5raI55m75b2V"));
        } else if (errorCode == -4) {
            LoginHelper.showToast(this.activity, StringDecoder.ee("5o6I5p2D5ouS5o6l"));
        } else {
            LoginHelper.showToast(this.activity, StringDecoder.ee("55m75b2V5aSx6LSl"));
        }
    }
}
