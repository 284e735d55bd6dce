package com.torvato.sdk.msdk.controller;

import com.torvato.sdk.framework.interfaces.ResultCallback;

/**
 * 退出游戏结果回调，将弹窗结果反馈给宿主。
 */
class ExitResultCallback implements ResultCallback {
    final ExitGameTask exitTask;

    ExitResultCallback(ExitGameTask exitTask) {
        this.exitTask = exitTask;
    }

    @Override
    public void onFail(String message) {
        // 用户取消退出，通知退出失败。
        exitTask.controller.callback.onExitGameFail();
    }

    @Override
    public void onSuccess() {
        // 用户确认退出，通知退出成功。
        exitTask.controller.callback.onExitGameSuccess();
    }
}
