package com.torvato.sdk.msdk.controller;

import android.content.Context;

import com.torvato.sdk.framework.interfaces.ResultCallback;

class ExitGameCallback implements ResultCallback {
    final PlatformManager manager;
    final Context context;

    ExitGameCallback(PlatformManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /**
     * 退出游戏成功
     */
    @Override
    public void onSuccess() {
        if (!manager.isNewSdk()) {
            manager.platformCore.mExitGame(context);
        }
        manager.foxCallback.onExitGameSuccess();
    }
    /**
     * 退出游戏失败
     */
    @Override
    public void onFail(String result) {
    }
}
