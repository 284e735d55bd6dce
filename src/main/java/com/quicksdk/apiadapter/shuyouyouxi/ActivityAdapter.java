package com.quicksdk.apiadapter.shuyouyouxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.pelmetia.sdk.open.SYSDK;

public class ActivityAdapter implements IActivityAdapter {
    public static int getResId(String variableName, String str) {
        return mContext.getResources().getIdentifier(variableName, str, mContext
                .getPackageName());
    }
    private static Context mContext;// 声明一个当前Context的引用

    public static String tag = "";

    private Activity mActivity;

    @Override
    public void onApplicationInit(Context context) {
        mContext = context;
        tag = ("channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name"));
        Log.i(tag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(tag, "onCreate");
        mActivity = activity;
        SYSDK.getInstance().onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Log.i(tag, "onStart");
        SYSDK.getInstance().onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(tag, "onResume");
        SYSDK.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(tag, "onPause");
        SYSDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(tag, "onStop");
        SYSDK.getInstance().onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(tag, "onRestart");
        SYSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(tag, "onDestroy");
        mContext=null;
        SYSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(tag, "onNewIntent");
        SYSDK.getInstance().onNewIntent(mActivity, intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(tag, "onActivityResult");
        SYSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
    public static ActivityAdapter getInstance(){
        return AdapterHolder.adapter;
    }
    private static class AdapterHolder{
        private static ActivityAdapter adapter = new ActivityAdapter();
    }
}
