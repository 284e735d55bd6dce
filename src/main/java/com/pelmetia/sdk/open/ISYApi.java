/*
 * Declares what an SDK entry point offers a host app: initialisation, account actions, payment,
 * role reporting and a floating window, plus hooks through which the host passes on its Activity
 * callbacks.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;

public interface ISYApi {
    /**
     * Unlike every other method here, it takes a plain Context rather than an Activity.
     */
    void initSdk(Context context);
    void login(Activity activity);
    void switchAccount(Activity activity);
    void logout(Activity activity);
    void exit(Activity activity);
    void pay(final SYOrderInfo syOrderInfo, Activity activity);
    void submitRoleInfo(final SYRoleInfo syRoleInfo, Activity activity);
    void showFloatWindow(Activity activity);

    /**
     * Each mirrors the Activity lifecycle method of the same name and receives the Activity whose
     * callback fired.
     */
    void onCreate(Activity activity);
    void onNewIntent(Activity activity, Intent intent);
    void onStart(Activity activity);
    void onRestart(Activity activity);
    void onPause(Activity activity);
    void onResume(Activity activity);
    void onStop(Activity activity);
    void onDestroy(Activity activity);

    /**
     * Carries the Activity.onActivityResult arguments unchanged, led by the Activity.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);
    void onConfigurationChanged(Activity activity, Configuration newConfig);
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

}
