package com.torvato.sdk.m.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.torvato.sdk.m.IFoxMsdkCallback;

import java.util.HashMap;

/**
 * msdk 对外接口。
 */
public interface MsdkInterface {

    void doInit(Context context, String gameKey, IFoxMsdkCallback callback);

    void userLogin(Context context);

    void userLogout(Context context);

    void userSwitch(Context context);

    void userPay(Context context, HashMap<String, String> payParams);

    void roleCreate(HashMap<String, String> roleInfo);

    void roleEnterGame(HashMap<String, String> roleInfo);

    void roleLevelUp(HashMap<String, String> roleInfo);

    void roleChangeName(HashMap<String, String> roleInfo);

    void serverSelect(HashMap<String, String> roleInfo);

    void doExitGame(Context context);

    void openUserNameAuth(Context context, boolean enabled);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);
}
