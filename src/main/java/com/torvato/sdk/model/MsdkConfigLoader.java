package com.torvato.sdk.model;

import android.content.Context;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.model.bean.MsdkBean;

public class MsdkConfigLoader {

    public static String configFile = StringDecoder.decode("aWNlZm94TXNkay5pbmk=");


    public static MsdkBean load(Context context) {
        //直接把配置转成Bean
        MsdkBean iceGameConfig = null;
        iceGameConfig = MsdkBean.inflactBean(context, CommonUtil.readPropertites(context, configFile));

        if (iceGameConfig == null) {
            iceGameConfig = new MsdkBean();
            //使用默认的配置
            iceGameConfig.setSdk(102);
            iceGameConfig.setShowSplash(0);
            iceGameConfig.setShowExit(0);
        }
        return iceGameConfig;
    }
}
