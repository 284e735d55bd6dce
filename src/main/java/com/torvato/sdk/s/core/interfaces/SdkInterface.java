package com.torvato.sdk.s.core.interfaces;

import android.content.Context;

import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;

import java.util.HashMap;

/**
 * 自营 SDK 对外接口。
 */
public interface SdkInterface {

    void init(Context context, String gameKey, ResultCallback callback);

    void userLogin(Context context, SdkResultCallback callback);

    void userLogout();

    void userSwitch(Context context, SdkResultCallback callback);

    void setUserLogoutCallback(SdkResultCallback callback);

    void setUserSwitchCallback(SdkResultCallback callback);

    void userExit(Context context, SdkResultCallback callback);

    void userPay(Context context, PayOrder payOrder, SdkResultCallback callback);

    void submitRoleInfo(HashMap<String, String> roleInfo);

    void onPause();

    void onResume();

    void onStop();
}
