// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here User hands login, logout and role info to the channel's user adapter; the
// user is logged in while the adapter holds a UserInfo.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtUser().login(activity);
        }
    }

    public void logout(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtUser().logout(activity);
        }
    }

    public boolean isLogin(Activity activity) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        return factory != null && factory.adtUser().getUserInfo(activity) != null;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory != null) {
            factory.adtUser().setGameRoleInfo(activity, gameRoleInfo, isCreateRole);
        }
    }
}
