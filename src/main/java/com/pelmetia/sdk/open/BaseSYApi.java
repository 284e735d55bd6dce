package com.pelmetia.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;

/**
 * 转发到第三方渠道 api（ThirdApi）；未设置时（initSdk 之前）不做任何事
 */
public class BaseSYApi implements ISYApi {
    private ISYApi thirdApi;

    public void setThirdApi(ISYApi thirdApi) {
        this.thirdApi = thirdApi;
    }

    @Override
    public void initSdk(Context context) {
        if (thirdApi != null) {
            thirdApi.initSdk(context);
        }
    }

    @Override
    public void login(Activity activity) {
        if (thirdApi != null) {
            thirdApi.login(activity);
        }
    }

    @Override
    public void switchAccount(Activity activity) {
        if (thirdApi != null) {
            thirdApi.switchAccount(activity);
        }
    }

    @Override
    public void logout(Activity activity) {
        if (thirdApi != null) {
            thirdApi.logout(activity);
        }
    }

    @Override
    public void exit(Activity activity) {
        if (thirdApi != null) {
            thirdApi.exit(activity);
        }
    }

    @Override
    public void pay(SYOrderInfo syOrderInfo, Activity activity) {
        if (thirdApi != null) {
            thirdApi.pay(syOrderInfo, activity);
        }
    }

    @Override
    public void submitRoleInfo(SYRoleInfo syRoleInfo, Activity activity) {
        if (thirdApi != null) {
            thirdApi.submitRoleInfo(syRoleInfo, activity);
        }
    }

    @Override
    public void showFloatWindow(Activity activity) {
        if (thirdApi != null) {
            thirdApi.showFloatWindow(activity);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onCreate(activity);
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        if (thirdApi != null) {
            thirdApi.onNewIntent(activity, intent);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onRestart(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onDestroy(activity);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (thirdApi != null) {
            thirdApi.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed(Activity activity) {
        if (thirdApi != null) {
            thirdApi.onBackPressed(activity);
        }
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (thirdApi != null) {
            thirdApi.onConfigurationChanged(activity, newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (thirdApi != null) {
            thirdApi.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
