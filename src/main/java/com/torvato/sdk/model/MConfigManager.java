package com.torvato.sdk.model;

import android.content.Context;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.storage.KeyValueStore;

public class MConfigManager extends GameInfo {

    public static final String SDK_IS_NEW_LOGIN = StringDecoder.decode("aXNuZXdsb2dpbg==");

    /**
     * 获取是否是新账号
     */
    public static boolean getIsNewLogin(Context context) {
        return KeyValueStore.getBooleanData(context, SDK_IS_NEW_LOGIN, false);
    }

    /**
     * 判断游戏是否启动过
     */
    public static boolean getUpdateStartState(Context context, String gameId) {
        return KeyValueStore.getBooleanData(context, gameId, false);
    }

    /**
     * 设置SDK是否切换账号
     */
    public static void setIsNewLogin(Context context, boolean isNewLogin) {
        KeyValueStore.setBooleanData(context, SDK_IS_NEW_LOGIN, isNewLogin);

        isSdkSpecial(context, isNewLogin);
    }

    /**
     * 设置游戏启动标识
     */
    public static void setUpdateStartState(Context context, String gameId, boolean isStarted) {
        KeyValueStore.setBooleanData(context, gameId, isStarted);
    }

}
