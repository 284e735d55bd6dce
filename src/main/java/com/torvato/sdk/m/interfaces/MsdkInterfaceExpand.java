package com.torvato.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.HashMap;

/**
 * 渠道平台实现的接口模版（m 前缀）。
 */
public interface MsdkInterfaceExpand {

    void mInit(Context context);

    void mUserLogin(Context context);

    void mUserLogout(Context context);

    void mUserSwitch(Context context);

    void mUserPay(Context context, HashMap<String, String> extras);

    void mOpenUserNameAuth(Context context, boolean isAdult);

    void mExitGame(Context context);

    void mRoleCreate(HashMap<String, String> infos);

    void mRoleEnterGame(HashMap<String, String> infos);

    void mRoleUpgrade(HashMap<String, String> infos);

    void mRoleUpdate(HashMap<String, String> infos);

    void mOnStart();

    void mOnRestart();

    void mOnResume();

    void mOnPause();

    void mOnStop();

    void mOnDestroy();

    void mOnNewIntent(Intent intent);

    void mOnActivityResult(int requestCode, int resultCode, Intent data);

    void mOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void mOnConfigurationChanged(Configuration newConfig);
}
