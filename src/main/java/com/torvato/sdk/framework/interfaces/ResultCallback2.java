package com.torvato.sdk.framework.interfaces;

import android.os.Bundle;

/**
 * 带 Bundle 数据的结果回调。
 */
public interface ResultCallback2 {
    void onSuccess(Bundle data);

    void onFail(String err);
}
