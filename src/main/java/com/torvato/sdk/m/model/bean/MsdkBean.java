package com.torvato.sdk.m.model.bean;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.utils.SdkDialogHelper;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.Properties;

public class MsdkBean {

    public int sdk = 102;
    public int sdkId = 0;
    public int showSplash = 1;
    public int showExit = 1;
    public int pushDelay = 1;
    public int debug = 0;

    public String mAppId = StringDecoder.decode("");
    public String mAppKey = StringDecoder.decode("");

    public String mPayId = StringDecoder.decode("");
    public String mPayKey = StringDecoder.decode("");

    public String mRefer = StringDecoder.decode("");

    public String gameId;
    public String gameName;
    public int gameRate = 10;
    public int gameLand = 1;
    public int gameFinal = 1;

    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public String extra5;
    public String extra6;
    public String extra7;
    public String extra8;
    public String extra9;
    public String extra10;

    public Properties properties;

    public static MsdkBean inflactBean(Context context, Properties properties) {
        if (properties != null) {
            MsdkBean msdkBean = new MsdkBean();
            msdkBean.setSdk(isTextEmpty(getValue(properties, StringDecoder.decode("c2Rr"))) ? 102 : string2Int(getValue(properties, StringDecoder.decode("c2Rr"))));
            msdkBean.setDebug(isTextEmpty(getValue(properties, StringDecoder.decode("ZGVidWc="))) ? 0 : string2Int(getValue(properties, StringDecoder.decode("ZGVidWc="))));
            msdkBean.setSdkId(isTextEmpty(getValue(properties, StringDecoder.decode("c2RrX2lk"))) ? 0 : string2Int(getValue(properties, StringDecoder.decode("c2RrX2lk"))));
            msdkBean.setShowSplash(isTextEmpty(getValue(properties, StringDecoder.decode("c2hvd1NwbGFzaA=="))) ? 0 : string2Int(getValue(properties, StringDecoder.decode("c2hvd1NwbGFzaA=="))));
            msdkBean.setShowExit(isTextEmpty(getValue(properties, StringDecoder.decode("c2hvd0V4aXQ="))) ? 0 : string2Int(getValue(properties, StringDecoder.decode("c2hvd0V4aXQ="))));
            msdkBean.setPushDelay(isTextEmpty(getValue(properties, StringDecoder.decode("cHVzaERlbGF5"))) ? 1 : string2Int(getValue(properties, StringDecoder.decode("cHVzaERlbGF5"))));
            msdkBean.setmAppId(isTextEmpty(getValue(properties, StringDecoder.decode("bUFwcElk"))) ? StringDecoder.decode("") : unzip(context, getValue(properties, StringDecoder.decode("bUFwcElk"))));
            msdkBean.setmAppKey(isTextEmpty(getValue(properties, StringDecoder.decode("bUFwcEtleQ=="))) ? StringDecoder.decode("") : unzip(context, getValue(properties, StringDecoder.decode("bUFwcEtleQ=="))));
            msdkBean.setmPayId(isTextEmpty(getValue(properties, StringDecoder.decode("bVBheUlk"))) ? StringDecoder.decode("") : unzip(context, getValue(properties, StringDecoder.decode("bVBheUlk"))));
            msdkBean.setmPayKey(isTextEmpty(getValue(properties, StringDecoder.decode("bVBheUtleQ=="))) ? StringDecoder.decode("") : unzip(context, getValue(properties, StringDecoder.decode("bVBheUtleQ=="))));
            msdkBean.setmRefer(isTextEmpty(getValue(properties, StringDecoder.decode("bVJlZmVy"))) ? StringDecoder.decode("") : unzip(context, getValue(properties, StringDecoder.decode("bVJlZmVy"))));

            msdkBean.setGameId(isTextEmpty(getValue(properties, StringDecoder.decode("Z2FtZUlk"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("Z2FtZUlk")));
            msdkBean.setGameName(isTextEmpty(getValue(properties, StringDecoder.decode("Z2FtZU5hbWU="))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("Z2FtZU5hbWU=")));
            msdkBean.setGameRate(isTextEmpty(getValue(properties, StringDecoder.decode("Z2FtZVJhdGU="))) ? 10 : string2Int(getValue(properties, StringDecoder.decode("Z2FtZVJhdGU="))));
            msdkBean.setGameLand(isTextEmpty(getValue(properties, StringDecoder.decode("Z2FtZUxhbmQ="))) ? 1 : string2Int(getValue(properties, StringDecoder.decode("Z2FtZUxhbmQ="))));
            msdkBean.setGameFinal(isTextEmpty(getValue(properties, StringDecoder.decode("Z2FtZUZpbmFs"))) ? 1 : string2Int(getValue(properties, StringDecoder.decode("Z2FtZUZpbmFs"))));

            msdkBean.setExtra1(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmEx"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmEx")));
            msdkBean.setExtra2(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmEy"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmEy")));
            msdkBean.setExtra3(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmEz"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmEz")));
            msdkBean.setExtra4(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmE0"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmE0")));
            msdkBean.setExtra5(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmE1"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmE1")));
            msdkBean.setExtra6(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmE2"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmE2")));
            msdkBean.setExtra7(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmE3"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmE3")));
            msdkBean.setExtra8(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmE4"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmE4")));
            msdkBean.setExtra9(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmE5"))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmE5")));
            msdkBean.setExtra10(isTextEmpty(getValue(properties, StringDecoder.decode("ZXh0cmExMA=="))) ? StringDecoder.decode("") : getValue(properties, StringDecoder.decode("ZXh0cmExMA==")));
            msdkBean.properties = properties;
            return msdkBean;
        } else {
            SdkLogger.logError(StringDecoder.decode("bXNka2JlYW4gaXMgbnVsbA=="));
            return null;
        }
    }

    public static int string2Int(String text) {
        return Integer.parseInt(text);
    }

    public static boolean isTextEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String getValue(Properties properties, String key) {
        String value = properties.getProperty(key);
        return value;
    }

    public static String unzip(Context context, String configPair) {
        String key = StringDecoder.decode("aWNlZm94LmNvbQ==");
        return SdkDialogHelper.readConfigPair(configPair, key);
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameRate() {
        return gameRate;
    }

    public void setGameRate(int gameRate) {
        this.gameRate = gameRate;
    }

    public int getGameLand() {
        return gameLand;
    }

    public void setGameLand(int gameLand) {
        this.gameLand = gameLand;
    }

    public int getGameFinal() {
        return gameFinal;
    }

    public void setGameFinal(int gameFinal) {
        this.gameFinal = gameFinal;
    }

    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }

    public int getSdkId() {
        return sdkId;
    }

    public void setSdkId(int sdkId) {
        this.sdkId = sdkId;
    }

    public int getShowSplash() {
        return showSplash;
    }

    public void setShowSplash(int showSplash) {
        this.showSplash = showSplash;
    }

    public int getShowExit() {
        return showExit;
    }

    public void setShowExit(int showExit) {
        this.showExit = showExit;
    }

    public boolean isShowSplash() {
        return this.showSplash == 1;
    }

    public int getPushDelay() {
        return pushDelay;
    }

    public void setPushDelay(int pushDelay) {
        this.pushDelay = pushDelay;
    }

    public String getmAppId() {
        return mAppId;
    }

    public void setmAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public String getmAppKey() {
        return mAppKey;
    }

    public void setmAppKey(String mAppKey) {
        this.mAppKey = mAppKey;
    }

    public int getDebug() {
        return debug;
    }

    public void setDebug(int debug) {
        this.debug = debug;
    }

    public String getmPayId() {
        return mPayId;
    }

    public void setmPayId(String mPayId) {
        this.mPayId = mPayId;
    }

    public String getmPayKey() {
        return mPayKey;
    }

    public void setmPayKey(String mPayKey) {
        this.mPayKey = mPayKey;
    }

    public String getmRefer() {
        return mRefer;
    }

    public void setmRefer(String mRefer) {
        this.mRefer = mRefer;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }

    public String getExtra6() {
        return extra6;
    }

    public void setExtra6(String extra6) {
        this.extra6 = extra6;
    }

    public String getExtra7() {
        return extra7;
    }

    public void setExtra7(String extra7) {
        this.extra7 = extra7;
    }

    public String getExtra8() {
        return extra8;
    }

    public void setExtra8(String extra8) {
        this.extra8 = extra8;
    }

    public String getExtra9() {
        return extra9;
    }

    public void setExtra9(String extra9) {
        this.extra9 = extra9;
    }

    public String getExtra10() {
        return extra10;
    }

    public void setExtra10(String extra10) {
        this.extra10 = extra10;
    }

    public String getPropValue(String key) {
        if (properties == null) {
            return StringDecoder.decode("");
        }

        if (!properties.containsKey(key)) {
            return StringDecoder.decode("");
        } else {
            return SdkDialogHelper.readConfigPair(properties.getProperty(key), StringDecoder.decode("aWNlZm94LmNvbQ=="));
        }
    }

    public String getPropOrigialValue(String key) {
        if (properties == null) {
            return StringDecoder.decode("");
        }

        if (!properties.containsKey(key)) {
            return StringDecoder.decode("");
        } else {
            return properties.getProperty(key);
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode("TWFjQmVhbiBbc2RrPQ==") + sdk + StringDecoder.decode("LCBzZGtJZD0=") + sdkId + StringDecoder.decode("LCBzaG93U3BsYXNoPQ==") + showSplash + StringDecoder.decode("LCBzaG93RXhpdD0=") + showExit + StringDecoder.decode("LCBwdXNoRGVsYXk9") + pushDelay
                + StringDecoder.decode("LCBtQXBwSWQ9") + mAppId
                + StringDecoder.decode("LCInKHPfM8A7UI==") + mAppKey
                + StringDecoder.decode("LCBtUGF5SWQ9") + mPayId
                + StringDecoder.decode("LCBtUGF5S2V5PQ==") + mPayKey
                + StringDecoder.decode("LCBtUmVmZXI9") + mRefer
                + StringDecoder.decode("LCBnYW1lSWQ9") + gameId
                + StringDecoder.decode("LCBnYW1lTmFtZT0=") + gameName
                + StringDecoder.decode("LCBnYW1lUmF0ZT0=") + gameRate
                + StringDecoder.decode("LCBnYW1lTGFuZD0=") + gameLand
                + StringDecoder.decode("LCBnYW1lRmluYWw9") + gameFinal
                + StringDecoder.decode("LCBleHRyYTE9") + extra1
                + StringDecoder.decode("LCBleHRyYTI9") + extra2
                + StringDecoder.decode("LCBleHRyYTM9") + extra3
                + StringDecoder.decode("LCBleHRyYTQ9") + extra4
                + StringDecoder.decode("LCBleHRyYTU9") + extra5
                + StringDecoder.decode("LCBleHRyYTY9") + extra6
                + StringDecoder.decode("LCBleHRyYTc9") + extra7
                + StringDecoder.decode("LCBleHRyYTg9") + extra8
                + StringDecoder.decode("LCBleHRyYTk9") + extra9
                + StringDecoder.decode("LCBleHRyYTEwPQ==") + extra10
                + StringDecoder.decode("XQ==");
    }
}
