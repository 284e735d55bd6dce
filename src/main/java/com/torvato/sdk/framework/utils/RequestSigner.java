package com.torvato.sdk.framework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.data.GameInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RequestSigner {
    /**
     * 拼接带用户、角色和设备信息的请求URL
     */
    public static String buildSignedUrl(Context context, String url) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(context));
        params.put(StringDecoder.decode("cm9sZV9pZA=="), GameInfo.getRoleId(context));
        params.put(StringDecoder.decode("cm9sZV9uYW1l"), GameInfo.getRoleName(context));
        params.put(StringDecoder.decode("cm9sZV9sZXZlbA=="), GameInfo.getRoleLevel(context));
        params.put(StringDecoder.decode("c2VydmVyX2lk"), GameInfo.getRoleServerId(context));
        params.put(StringDecoder.decode("c2VydmVyX25hbWU="), GameInfo.getRoleServerName(context));
        params.put(StringDecoder.decode("b3M="), StringDecoder.decode("YW5kcm9pZA=="));
        params.put(StringDecoder.decode("aXNPcGVu"), StringDecoder.decode("MQ=="));
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
        params.put(StringDecoder.decode("YmhHaWQ="), GameInfo.getGameId(context));
        params.put(StringDecoder.decode("YmhQaWQ="), GameInfo.getGamePid(context));
        params.put(StringDecoder.decode("YmhNaWQ="), GameInfo.getGameMid(context));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(context));
        params.put(StringDecoder.decode("ZGV2aWNlX2lk"), CommonUtil.getMobileDevId(context));
        params.put(StringDecoder.decode("YmhDaGFubmVs"), StringDecoder.decode("Ymg="));
        params.put(StringDecoder.decode("dW5hbWU="), GameInfo.getUserName(context));
        params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
        params.put(StringDecoder.decode("c2RrX3Zlcg=="), GameInfo.getSdkVersion(context));

        String uri = joinParams(params);
        if (url.contains(StringDecoder.decode("Pw=="))) {
            url = url + StringDecoder.decode("Jg==") + uri;
        } else {
            url = url + StringDecoder.decode("Pw==") + uri;
        }
        Logger.logError(StringDecoder.decode("V2Vi6aG16Z2i6K+35rGC5Y+C5pWwLS0tLS0+") + url);
        return url;
    }

    /**
     * 附加时间戳、游戏参数、p_mid和设备ID后签名
     */
    public static HashMap<String, String> withCommonParams(Context content, HashMap<String, String> params) {
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(content));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(content));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(content));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(content));
        params.put(StringDecoder.decode("ZGV2aWNlX2lk"), CommonUtil.getMobileDevId(content));
        return signParams(content, params);
    }

    /**
     * 附加时间戳、游戏参数和设备ID后签名
     */
    public static HashMap<String, String> withDeviceParams(Context content, HashMap<String, String> params) {
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(content));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(content));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(content));
        params.put(StringDecoder.decode("ZGV2aWNlX2lk"), CommonUtil.getMobileDevId(content));
        return signParams(content, params);
    }

    /**
     * 附加时间戳、游戏参数和p_mid后签名
     */
    public static HashMap<String, String> withPidParams(Context content, HashMap<String, String> params) {
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(content));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(content));
        params.put(StringDecoder.decode("bWlk"), GameInfo.getGameMid(content));
        params.put(StringDecoder.decode("cF9taWQ="), GameInfo.getGamePMid(content));
        return signParams(content, params);
    }

    /**
     * 附加时间戳、gid和pid后签名
     */
    public static HashMap<String, String> withGameParams(Context content, HashMap<String, String> params) {
        params.put(StringDecoder.decode("dG0="), StringDecoder.decode("") + (System.currentTimeMillis() / 1000));
        params.put(StringDecoder.decode("Z2lk"), GameInfo.getGameId(content));
        params.put(StringDecoder.decode("cGlk"), GameInfo.getGamePid(content));
        return signParams(content, params);
    }

    public static HashMap<String, String> signParams(Context content, HashMap<String, String> params) {
        if (params == null) {
            return null;
        }

        //通过Set集合，获取参数
        Set<String> keysSet = params.keySet();
        String keys[] = new String[keysSet.size()];
        Iterator it = keysSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            keys[i] = (String) it.next();
            i++;
        }
        //按照key字母顺序排序
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            Logger.logDebug(StringDecoder.decode("LS0tLT4=") + key + StringDecoder.decode("PQ==") + value);
            //空值、null值不参与加密
            if (!TextUtils.isEmpty(value)) {
                sb.append(key).append(StringDecoder.decode("PQ==")).append(value).append(StringDecoder.decode("Jg=="));
            }
        }
        // 在追加游戏密钥之前记录，避免密钥进入日志
        Logger.logError(StringDecoder.decode("LS0tLT4=") + sb.toString());
        sb.append(GameInfo.getGameKey(content));
        String sign = CommonUtil.Md5(sb.toString()).toLowerCase();
        params.put(StringDecoder.decode("c2lnbg=="), sign);

        return params;
    }


    /***
     * Map对象转换成URL参数格式字符串
     *
     * @param map
     * @return
     */
    public static String joinParams(HashMap<String, String> map) {
        if (map == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();

        //遍历map对象
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) iterator.next();

            String key = (String) mapEntry.getKey();
            String value = (String) mapEntry.getValue();

            //一条name=value【&】
            sb.append(key)
                    .append(StringDecoder.decode("PQ=="))
                    .append(value)
                    .append(StringDecoder.decode("Jg=="));
        }

        //去掉字符串【&】
        String params = sb.toString();
        params      = sb.substring(0, params.lastIndexOf(StringDecoder.decode("Jg==")));
        return params;

    }
}
