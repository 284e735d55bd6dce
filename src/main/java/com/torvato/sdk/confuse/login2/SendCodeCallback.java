package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.framework.http.HttpCallBack;

import static com.torvato.open.utils.StringDecoder.decode;
import static com.torvato.sdk.framework.utils.CommonUtil.getStringByName;

class SendCodeCallback implements HttpCallBack {
    final SendCodeRequestCallback owner;

    SendCodeCallback(SendCodeRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.owner.showToast(msg);
        owner.owner.countdown.stop();
    }

    @Override
    public void onSuccess(String resp) {
        owner.owner.countdown.start();
        owner.owner.showToast(getStringByName(decode("aWNlZm94X2NvbW1vbl90b2FzdF92Y29kZV9zZW50"), owner.owner.getActivity()));
    }
}
