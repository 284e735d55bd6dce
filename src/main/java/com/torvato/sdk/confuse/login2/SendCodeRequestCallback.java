package com.torvato.sdk.confuse.login2;

import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.http.HttpCallBack;

import static com.torvato.open.utils.StringDecoder.decode;

class SendCodeRequestCallback implements HttpCallBack {
    final PhoneLoginView owner;

    SendCodeRequestCallback(PhoneLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int i, String msg) {
        owner.showToast(msg);
        owner.countdown.stop();
    }

    @Override
    public void onSuccess(String txt) {
        SdkLog.info(decode("Y29udGVudDo=") + txt);

        owner.loginHost.getApiClient().handleHttpResponse(txt, new SendCodeCallback(this));
    }
}
