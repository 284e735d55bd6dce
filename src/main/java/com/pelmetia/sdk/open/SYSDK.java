/*
 * Singleton facade the game calls. Account, payment and certification requests go to SYSDKManager.
 * Activity lifecycle callbacks and the float window go to a BaseSYApi wrapper. initSdk loads the
 * channel implementation by reflection and hands it to that wrapper before starting the manager.
 * The game's result listener is likewise held inside a BaseSdkResult wrapper. The most recent
 * Context from initSdk, login, onCreate or onResume is kept as the current activity for CallBack
 * and others to fetch.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.utils.ApplicationUtils;
import com.pelmetia.sdk.core.utils.LogUtils;

public class SYSDK {

    private static final String TAG = "SYSDK";

    /**
     * Created on first getInstance call under a class lock; every other field is built along with
     * this one instance.
     */
    private static SYSDK sdk = null;
    /**
     * Overwritten by initSdk, login, onCreate and onResume, so it always refers to the most recent
     * of those.
     */
    public Context context;
    private SYSDKManager sysdkManager = new SYSDKManager();
    /**
     * Stays the same wrapper object; setThirdApi passes the channel implementation into it rather
     * than replacing it.
     */
    private BaseSYApi thirdApi = new BaseSYApi();
    private BaseSdkResult sdkResultListener = new BaseSdkResult();

    private CallBack callBack = new CallBack();

    private SYSDK(){}

    public static SYSDK getInstance(){
        if (sdk == null){
            synchronized (SYSDK.class){
                if (sdk == null){
                    sdk = new SYSDK();
                }
            }
        }
        return sdk;
    }

    public void initSdk(Context context){
        initSdk(context,false);
    }

    public void initSdkTestMode(Context context,boolean isDebug,boolean testMode){
        // The static test flag is set before initialisation so the init that follows already sees
        // it.
        SDKConfing.TEST_MODE = testMode;
        initSdk(context,isDebug);
    }

    public void initSdk(Context context,boolean isDebug){
        LogUtils.i(TAG,"initSdk");
        LogUtils.DEBUG = true;
        this.context = context;
        // The channel implementation is attached first so the manager's init can reach it.
        setInitThird();
        sysdkManager.initSdk(context);
    }

    private void setInitThird(){
         try {
            String ThirdApi = "com.pelmetia.sdk.third.ThirdApi";
             Class<?> c = Class.forName(ThirdApi);
             // The class needs an accessible no-argument constructor; if it is missing, only an
             // error is logged and initialisation continues.
             setThirdApi((ISYApi)c.newInstance());
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG,"找不到第三方api");
        } catch (IllegalAccessException e){
            LogUtils.e(TAG,"第三方api创建失败IllegalAccess");
        } catch (InstantiationException e) {
            LogUtils.e(TAG,"第三方api创建失败Instantiation");
        }
    }

    public void login(Activity activity){
        LogUtils.i(TAG,"login");
        // Login records the activity as context, so getActivity returns it for the callbacks that
        // follow.
        this.context = activity;
        sysdkManager.login(activity);
    }

    public void switchAccount(Activity activity){
        LogUtils.i(TAG,"switchAccount");
        sysdkManager.switchAccount(activity);
    }

    public void logout(Activity activity){
        LogUtils.i(TAG,"logout");
        sysdkManager.logout(activity);
    }

    public void exit(Activity activity){
        LogUtils.i(TAG,"exit");
        sysdkManager.exit(activity);
    }

    public void pay(SYOrderInfo orderInfo, Activity activity){
        LogUtils.i(TAG,"pay");
        sysdkManager.pay(orderInfo,activity);
    }

    public void submitRoleInfo(SYRoleInfo syRoleInfo,Activity activity){
        LogUtils.i(TAG,"submitRoleInfo");
        sysdkManager.submitRoleInfo(syRoleInfo,activity);
    }

    public void showFloatWindow(Activity activity) {
        LogUtils.i(TAG,"showFloatWindow");
        // Goes straight to the channel wrapper, not through the manager.
        thirdApi.showFloatWindow(activity);
    }

    public void onCreate(Activity activity){
        LogUtils.i(TAG,"onCreate");
        this.context = activity;
        // onCreate and onResume both refresh the stored context and the Application held by
        // ApplicationUtils.
        ApplicationUtils.setApplication(activity.getApplication());
        thirdApi.onCreate(activity);
    }

    public void onNewIntent(Activity activity,Intent intent){
        LogUtils.i(TAG,"onNewIntent");
        thirdApi.onNewIntent(activity, intent);
    }

    public void onStart(Activity activity){
        LogUtils.i(TAG,"onStart");
        thirdApi.onStart(activity);
    }

    public void onRestart(Activity activity){
        LogUtils.i(TAG,"onRestart");
        thirdApi.onRestart(activity);
    }

    public void onPause(Activity activity){
        LogUtils.i(TAG,"onPause");
        thirdApi.onPause(activity);
    }

    public void onResume(Activity activity){
        LogUtils.i(TAG,"onResume");
        this.context = activity;
        ApplicationUtils.setApplication(activity.getApplication());
        thirdApi.onResume(activity);
    }
    public void onStop(Activity activity){
        LogUtils.i(TAG,"onStop");
        thirdApi.onStop(activity);
    }

    public void onDestroy(Activity activity){
        LogUtils.i(TAG,"onDestroy");
        thirdApi.onDestroy(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        LogUtils.i(TAG,"onActivityResult");
        thirdApi.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void setThirdApi(ISYApi thirdApi) {
        this.thirdApi.setThirdApi(thirdApi);
    }

    /**
     * Returns the wrapper, not the raw class loaded in setInitThird.
     */
    public ISYApi getThirdApi(){
        return thirdApi;
    }

    public void setSdkResultListener(ISdkResultListener sdkResultListener){
        this.sdkResultListener.setSdkResultListener(sdkResultListener);
    }

    public ISdkResultListener getSDKListener(){
        // Returns the BaseSdkResult wrapper, which CallBack caches as its SDKListener.
        return sdkResultListener;
    }

    public CallBack getCallBack(){
        return callBack;
    }

    public Activity getActivity(){
        // Returns null before any context is stored, and otherwise casts, so the last stored
        // context must be an Activity.
        if (context == null)
            return null;
        return (Activity) context;
    }

    public void onBackPressed(Activity activity){
        LogUtils.i(TAG,"onBackPressed");
        thirdApi.onBackPressed(activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig){
        LogUtils.i(TAG,"onConfigurationChanged");
        thirdApi.onConfigurationChanged(activity, newConfig);
    }

    public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults){
        LogUtils.i(TAG,"onRequestPermissionsResult");
        thirdApi.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    //认证
    public void certification(Activity activity, String uid, boolean isShow) {
        LogUtils.i(TAG,"pay");
        // Passes the user id and the show flag on to the manager unchanged.
        sysdkManager.certification(activity, uid, isShow);
    }
}
