package com.torvato.sdk.m.platform;

import android.content.Context;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.msdk.controller.PlatformCore;

public class IFoxPlatform extends PlatformCore {

    @Override
    public void onDestroy() {
        super.onDestroy();
        sendLog(StringDecoder.decode("5bmz5Y+w6ZSA5q+B5oKs5rWu56qX5pyN5Yqh"));
        sdk.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        sdk.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        sdk.onStop();
    }

    @Override
    public void mInit(Context context) {
        doInitS(context);
    }

    @Override
    public void mUserLogin(Context context) {
        userLoginS(context);
    }

    @Override
    public void mUserSwitch(Context context) {
        userSwitchS(context);
    }

    @Override
    public void mOpenUserNameAuth(Context context, boolean isShow) {
        openUserNameAuth4S(context, isShow);
    }

    @Override
    public void mExitGame(Context context) {
        exitGameS(context);
    }

	@Override
	public boolean isOldSdk() {
		return true;
	}

}
