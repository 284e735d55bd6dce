package com.torvato.sdk.m.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.interfaces.PlatformLogInterface;
import com.torvato.sdk.m.utils.MCommonUtil;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.HashMap;

public class PlatformLogger implements PlatformLogInterface {

    private Context context;

    public PlatformLogger(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void LogLogin(Bundle extras) {
        extras.getString(StringDecoder.decode("bG9naW5UeXBl"));
        String state = extras.getString(StringDecoder.decode("c3RhdGU="));
        if (StringDecoder.decode("c3VjY2Vzcw==").equals(state)) {
            SdkLogger.logTrace(StringDecoder.decode("55m75b2V5oiQ5Yqf77ya") + extras.toString());
        }
    }

    @Override
    public void LogPayFinish(Bundle extras) {
        String payNo = extras.getString(StringDecoder.decode("b3JkZXJfbm9fbQ=="));
        String state = extras.getString(StringDecoder.decode("c3RhdGU="));
        if (StringDecoder.decode("c3VjY2Vzcw==").equals(state)) {
            SdkLogger.logTrace(StringDecoder.decode("5pSv5LuY5oiQ5Yqf77ya") + extras.toString());
        }
        MCommonUtil.logOrderSuccess(payNo);
    }

    @Override
    public void LogRegister(Bundle extras) {
        extras.getString(StringDecoder.decode("bG9naW5UeXBl"));
        String state = extras.getString(StringDecoder.decode("c3RhdGU="));
        if (StringDecoder.decode("c3VjY2Vzcw==").equals(state)) {
            SdkLogger.logTrace(StringDecoder.decode("5rOo5YaM5oiQ5Yqf77ya") + extras.toString());
        }
        try {
            MCommonUtil.logRegisterSuccess(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void LogRoleCreate(HashMap<String, String> submitRole) {

    }

    @Override
    public void LogRoleEnterGame(HashMap<String, String> submitRole) {

    }

    @Override
    public void LogRoleLevelUp(HashMap<String, String> submitRole) {

    }

    @Override
    public void LogInit(Context context) {

    }

    @Override
    public void LogStart() {

    }

    @Override
    public void LogResume() {

    }

    @Override
    public void LogPause() {

    }

    @Override
    public void LogStop() {

    }

    @Override
    public void LogDestroy() {

    }

    @Override
    public void LogRestart() {

    }

    @Override
    public void LogNewIntent(Intent intent) {

    }

    @Override
    public void LogActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void LogConfigurationChanged(Configuration newConfig) {

    }

}
