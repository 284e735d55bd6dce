package com.quicksdk.apiadapter.shuyouyouxi;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 检查游戏传入的角色信息：SY 上报角色和下单要用的字段为空时打印警告。
 */
public class CheckGameRoleInfo {

    public static void setGameRoleInfo(GameRoleInfo gameRole) {
        if (gameRole == null) {
            Log.e(ActivityAdapter.tag, "gameRoleInfo is null");
            return;
        }
        warnIfEmpty("serverID", gameRole.getServerID());
        warnIfEmpty("serverName", gameRole.getServerName());
        warnIfEmpty("gameRoleID", gameRole.getGameRoleID());
        warnIfEmpty("gameRoleName", gameRole.getGameRoleName());
        warnIfEmpty("gameRoleLevel", gameRole.getGameRoleLevel());
    }

    private static void warnIfEmpty(String name, String value) {
        if (TextUtils.isEmpty(value)) {
            Log.w(ActivityAdapter.tag, "gameRoleInfo." + name + " is empty");
        }
    }
}
