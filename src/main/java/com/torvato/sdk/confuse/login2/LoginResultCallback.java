package com.torvato.sdk.confuse.login2;

import android.os.Bundle;

import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.utils.ToastUtil2;

import static com.torvato.open.utils.StringDecoder.decode;

class LoginResultCallback implements HttpCallBack {
    final VerifyLoginCallback owner;

    LoginResultCallback(VerifyLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.page.showToast(msg);
    }

    @Override
    public void onSuccess(String resp) {
        // Temporarily show the password so the saved image of the page contains it.
        boolean expand = owner.page.eyeToggle.isSelected();
        if (!expand) {
            LoginHelper.togglePasswordVisibility(owner.page.activity, true, owner.page.eyeToggle, owner.page.passwordInput);
        }

        ToastUtil2.saveView(owner.page.getActivity(), owner.page.getRootView(), owner.username + decode("LnBuZw=="));

        if (!expand) {
            LoginHelper.togglePasswordVisibility(owner.page.activity, false, owner.page.eyeToggle, owner.page.passwordInput);
        }

        Bundle data = new Bundle();
        data.putString(decode("Y29udGVudA=="), resp);
        data.putString(decode("cGFzc3dvcmQ="), owner.password);
        data.putString(decode("bG9naW5UeXBl"), decode("YWNjb3VudA=="));

        owner.page.handler.sendMessageDelayed(owner.page.handler.obtainMessage(1, data), 500L);
    }
}
