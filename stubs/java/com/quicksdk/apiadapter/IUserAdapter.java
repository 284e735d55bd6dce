// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the channel adapter's login, logout, role info and current user.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
    void login(Activity activity);

    void logout(Activity activity);

    void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole);

    UserInfo getUserInfo(Activity activity);
}
