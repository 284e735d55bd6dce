package com.torvato.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

/**
 * 平台数据上报（推广日志）接口。
 */
public interface PlatformLogInterface {

    void LogInit(Context context);

    void LogLogin(Bundle extras);

    void LogRegister(Bundle extras);

    void LogPayFinish(Bundle extras);

    void LogRoleCreate(HashMap<String, String> submitRole);

    void LogRoleEnterGame(HashMap<String, String> submitRole);

    void LogRoleLevelUp(HashMap<String, String> submitRole);

    void LogStart();

    void LogRestart();

    void LogResume();

    void LogPause();

    void LogStop();

    void LogDestroy();

    void LogNewIntent(Intent intent);

    void LogActivityResult(int requestCode, int resultCode, Intent data);

    void LogConfigurationChanged(Configuration newConfig);
}
