package com.torvato.sdk.m.interfaces;

import android.os.Bundle;

/**
 * 内部通用结果回调。
 */
public interface MsdkCallback {

    void onSuccess(Bundle bundle);

    void onFail(String msg);
}
