package com.torvato.sdk.m.utils;

import android.content.Context;
import android.os.Bundle;

import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.msdk.controller.OrderQueryManager;
import com.torvato.sdk.msdk.controller.PlatformLogCore;
import com.torvato.sdk.msdk.http.MReqPublic;

public class MCommonUtil extends CommonUtil {

    public static void logOrderSuccess(String order) {
        try {
            OrderQueryManager.getInstance().saveSuccessOrder(order);
            OrderQueryManager.getInstance().removeOrder(order);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordRegister(Context context) {
        try {
            SpUtils.put(context, StringDecoder.decode("bG9nX3JlZ2lzdGVy"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logRegisterSuccess(Context context) {
        try {
            SpUtils.put(context, StringDecoder.decode("bG9nX3JlZ2lzdGVy"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkLogStatus(Context context) {
        checkLogRegisterStatus(context);
    }

    public static void checkLogRegisterStatus(Context context) {
        try {
            if ((Boolean) SpUtils.get(context, StringDecoder.decode("bG9nX3JlZ2lzdGVy"), false)) {
                Bundle params = new Bundle();
                try {
                    PlatformLogCore logCore = IFoxMsdk.getInstance().platform.getLogCore();
                    if (logCore != null) {
                        try {
                            params.putString(StringDecoder.decode("bG9naW5UeXBl"), StringDecoder.decode("bm9ybWFs"));
                            params.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw=="));
                            logCore.LogRegister(params);
                        } catch (Exception e) {
                            try {
                                params.putString(StringDecoder.decode("ZXJyb3I="), e.getMessage());
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        }
                    }
                    MReqPublic.report2Server(context, StringDecoder.decode("c2RrX2xvZ19yZWdpc3Rlcl9hZ2Fpbg=="), params);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
