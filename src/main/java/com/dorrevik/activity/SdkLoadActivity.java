package com.dorrevik.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * 加载页：启动本 activity 在清单中 &lt;meta-data android:name="dcn_main_activity"&gt; 指定的 activity，然后结束自己
 */
public class SdkLoadActivity extends Activity {
    private static final String TAG = "SdkLoadActivity";
    private static final String META_MAIN_ACTIVITY = "dcn_main_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            String mainActivity = info.metaData == null ? null : info.metaData.getString(META_MAIN_ACTIVITY);
            if (mainActivity == null) {
                Log.e(TAG, "no meta-data " + META_MAIN_ACTIVITY + " on " + getComponentName());
            } else {
                startActivity(new Intent().setClassName(this, mainActivity));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "activity info not found", e);
        }
        finish();
    }
}
