package com.torvato.sdk.framework.interfaces;

import android.os.Bundle;

/**
 * SDK 操作结果回调：成功、取消、失败。
 */
public interface SdkResultCallback {
    void onSuccess(Bundle content);

    void onCancel(String reason);

    void onFail(String reason);
}
