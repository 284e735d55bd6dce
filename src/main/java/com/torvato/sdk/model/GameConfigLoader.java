package com.torvato.sdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.bridge.HumeAdapter;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.model.bean.MAppBean;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.Properties;

import org.json.JSONObject;

/**
 * 游戏配置载入器M版
 */
public class GameConfigLoader {


    public static String configFile = StringDecoder.decode("aWNlZm94R2FtZS5pbmk=");

    private static MAppBean cachedBean = null;

    public static MAppBean load(Context context) {

        if (cachedBean != null) {
            return cachedBean;
        }

        MAppBean result = new MAppBean();
        Properties prop = CommonUtil.readPropertites(context, configFile);
        if (prop == null) {
            cachedBean = null;
            return null;
        }
        String gid = prop.getProperty(StringDecoder.decode("Z2lk"));
        String pid = prop.getProperty(StringDecoder.decode("cGlk"));
        String mid = prop.getProperty(StringDecoder.decode("bWlk"));
        String p_mid = prop.getProperty(StringDecoder.decode("cF9taWQ="));

        // sdk release版本号
        String baseSdkVer = prop.getProperty(StringDecoder.decode("c2RrdmVyc2lvbg=="));
        String sdkVer = StringDecoder.decode("My41LjU=");
        String sdkDebug = prop.getProperty(StringDecoder.decode("c2RrX2RlYnVn"));
        String isTtHume = prop.getProperty(StringDecoder.decode("dHRIdW1l"), StringDecoder.decode("MA=="));
        if (StringDecoder.decode("MQ==").equals(isTtHume)) { //1是渠道，0是原始
            try {
                JSONObject channelInfo = HumeAdapter.getChannelInfo(context);
                if (channelInfo.has(StringDecoder.decode("cF9taWQ="))) {
                    p_mid = channelInfo.optString(StringDecoder.decode("cF9taWQ="));
                    SdkLogger.logWarn(StringDecoder.decode("Y2hhbmdlIHBfbWlkIFs=") + prop.getProperty(StringDecoder.decode("cF9taWQ=")) + StringDecoder.decode("IC0tPiA=") + p_mid + StringDecoder.decode("XQ=="));
                }
                if (channelInfo.has(StringDecoder.decode("bWlk"))) {
                    mid = channelInfo.optString(StringDecoder.decode("bWlk"));
                    SdkLogger.logWarn(StringDecoder.decode("Y2hhbmdlIG1pZCBb") + prop.getProperty(StringDecoder.decode("bWlk")) + StringDecoder.decode("IC0tPiA=") + mid + StringDecoder.decode("XQ=="));
                }
            } catch (Exception e) { //抛出异常，取原始数据
                e.printStackTrace();
            }
        }

        String toastMsg = StringDecoder.decode("");
        if (TextUtils.isEmpty(gid)) {
            toastMsg += StringDecoder.decode("Z2lkIA==");
        }
        if (TextUtils.isEmpty(pid)) {
            toastMsg += StringDecoder.decode("cGlkIA==");
        }
        if (TextUtils.isEmpty(mid)) {
            toastMsg += StringDecoder.decode("bWlkIA==");
        }
        if (TextUtils.isEmpty(p_mid)) {
            toastMsg += StringDecoder.decode("cF9taWQg");
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            showToast(context, StringDecoder.decode("cGxlYXNlIGNoZWFrIGFzc2V0cy9pY2Vmb3hHYW1lLmluae+8jA==") + toastMsg + StringDecoder.decode("IGlzIG51bGwh"));
        }

        if (TextUtils.isEmpty(sdkDebug)) {
            sdkDebug = StringDecoder.decode("MA==");
        }

        GameInfo.setGameId(context, gid);
        GameInfo.setGamePid(context, pid);
        GameInfo.setGameMid(context, mid);
        GameInfo.setGamePMid(context, p_mid);
        //  设置SDK版本号
        GameInfo.setBaseSdkVersion(context, baseSdkVer);
        GameInfo.setSdkVersion(context, sdkVer);

        result.setGid(gid);
        result.setPid(pid);
        result.setMid(mid);
        result.setP_mid(p_mid);
        result.setSdkVer(sdkVer);
        result.setDebug(StringDecoder.decode("MQ==").equals(sdkDebug));
        cachedBean = result;

        return result;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
