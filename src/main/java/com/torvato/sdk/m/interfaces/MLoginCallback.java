package com.torvato.sdk.m.interfaces;

import android.os.Bundle;

/**
 * 渠道登录结果回调（自有服务器登录之后）。
 */
public interface MLoginCallback {

    void onSuccess(Bundle bundle);

    void onFail(String msg);

    void onSwitch();
}
