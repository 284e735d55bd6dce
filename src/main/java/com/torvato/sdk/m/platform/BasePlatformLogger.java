package com.torvato.sdk.m.platform;

import android.content.Context;

import com.torvato.sdk.m.interfaces.PlatformLogInterface;

/**
 * 平台日志基类：游戏自定义日志类（LogConfig.platformLoggerClass）可继承它，
 * 需提供 (Context) 构造函数；登出、激励视频奖励两个可选上报默认不做处理。
 */
public abstract class BasePlatformLogger implements PlatformLogInterface {

    public BasePlatformLogger(Context context) {
    }

    public void LogLogoutSuccess() {
    }

    public void LogRewarded() {
    }
}
