package com.torvato.sdk.msdk.controller;

import android.app.NotificationManager;
import android.os.Bundle;

import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.bridge.UmengBridge;
import com.torvato.sdk.confuse.log.Logger;
import com.torvato.sdk.confuse.playtime.PlaytimeManager;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.model.MConfigManager;
import com.torvato.sdk.m.utils.MViewUtil;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.ui.views.UpdateDialog;

/**
 * SDK 内部回调转发器，负责在返回上层前补充登录、埋点等附加逻辑。
 */
class MsdkCallbackWrapper implements IFoxMsdkCallback {

    final SdkController controller;
    final IFoxMsdkCallback callback;

    MsdkCallbackWrapper(SdkController controller, IFoxMsdkCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onExitGameFail() {
        // 直接透传退出失败回调。
        callback.onExitGameFail();
    }

    @Override
    public void onExitGameSuccess() {
        try {
            if (controller.logCore != null) {
                controller.logCore.LogDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //刪除更新通知
        try {
            int notificationId = UpdateDialog.notificationId;
            controller.logInfo(StringDecoder.decode("5riF6Zmk5LiL6L295qGG"));
            if (MConfigManager.getUpdateStartState(controller.context,StringDecoder.decode("")+notificationId)) {
                controller.logInfo(StringDecoder.decode("5byA5aeL5LiL6L2977yM5ZCM5pe25rKh5pyJ5LiL6L295a6M5oiQ77yM6ZyA6KaB5Y+W5raI6YCa55+l5qCP"));
                NotificationManager mNotificationManager;
                mNotificationManager = (NotificationManager) controller.context.getSystemService(StringDecoder.decode("bm90aWZpY2F0aW9u"));
                mNotificationManager.cancel(notificationId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 调用基础回调，再执行 Umeng 模块的退出处理。
        callback.onExitGameSuccess();
        UmengBridge.onKillProcess(controller.context);
    }

    @Override
    public void onInitFail(String msg) {
        controller.hideSplash();
        // 记录初始化失败事件，供事件上报使用。
        controller.recordEvent(StringDecoder.decode("ZXJyb3JfaW5pdA=="), msg);

        // 获取本地保存的失败次数与时间
        int failCount = SpUtils.get(controller.context, StringDecoder.decode("aW5pdF9mYWlsX2NvdW50"), 0);
        long lastFailTime = SpUtils.getLong(controller.context, StringDecoder.decode("aW5pdF9mYWlsX2xhc3RfdGltZQ=="), 0L);
        long now = System.currentTimeMillis();
        // 更新本次失败时间
        SpUtils.putLong(controller.context, StringDecoder.decode("aW5pdF9mYWlsX2xhc3RfdGltZQ=="), now);
        failCount++;

        // 判断是否超过10秒
        long diff = now - lastFailTime;
        if (diff < 10 * 1000 && failCount >= 5) {
            // 10秒内失败次数已达5次，直接返回，不再重复回调
            SdkLogger.logWarn(StringDecoder.decode("55+t5pe26Ze05YaF5Yid5aeL5YyW5aSx6LSl6LaF6L+H6ZmQ5Yi25qyh5pWw"));
            return;
        }

        if (diff < 10 * 1000) {
            // 10秒内，累加失败次数
            SpUtils.put(controller.context, StringDecoder.decode("aW5pdF9mYWlsX2NvdW50"), failCount);
        } else {
            // 超过10秒，重置失败次数
            SpUtils.put(controller.context, StringDecoder.decode("aW5pdF9mYWlsX2NvdW50"), 1);
        }
        controller.mainHandler.postDelayed(new InitFailRunnable(this, msg), 50L);
        // 上报初始化失败日志。
        if (Logger.operationLogEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("aW5pdA=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("aW5pdA=="));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                Logger.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInitSuccess() {
        controller.hideSplash();
        // 初始化完成后转发成功事件。
        callback.onInitSuccess();
        if(controller.logCore != null) {
            controller.logCore.LogInit(controller.context);
            controller.logReady = true;
        }
        if (controller.pendingStart && controller.platform != null) {
            controller.platform.onStart();
            controller.pendingStart = false;
        }

        if (controller.pendingResume && controller.platform != null){
            controller.platform.onResume();
            controller.pendingResume = false;
        }

        if (controller.pendingStartLog && controller.logCore != null){
            controller.logCore.LogStart();
            controller.pendingStartLog = false;
        }

        if (controller.pendingResumeLog && controller.logCore != null){
            controller.logCore.LogResume();
            controller.pendingResumeLog = false;
        }
        // 初始化成功后触发各模块的初始化操作。
        controller.initModules();
        if (Logger.operationLogEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("aW5pdA=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("aW5pdA=="));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                Logger.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginFail(String msg) {
        if (!StringDecoder.decode("bG9naW5fY2FuY2Vs").equals(msg)) {
            // 排除取消登录，其余失败记录为登录错误事件。
            controller.recordEvent(StringDecoder.decode("ZXJyb3JfbG9naW4="), msg);
        }
        // 登录失败转发上层并收集日志。
        callback.onLoginFail(msg);
        if (Logger.operationLogEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("YWNjb3VudA=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("bG9naW4="));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("bWVzc2FnZQ=="), msg);
                Logger.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginSuccess(final Bundle bundle) {
        // 调用统一的登录完成处理流程。
          controller.handleLoginSuccess(bundle, callback, false);
    }

    @Override
    public void onLogoutFail(String msg) {
        // 登出失败直接透传。
        callback.onLogoutFail(msg);
    }

    @Override
    public void onLogoutSuccess() {
        // 登出成功后透传并更新 Umeng 账户状态。
        callback.onLogoutSuccess();
        SdkController.postHandler.removeMessages(0);
        controller.logCore.LogLogoutSuccess();
        UmengBridge.onProfileSignOff(controller.context);
    }

    @Override
    public void onPayFail(String msg) {
        if (!StringDecoder.decode("cGF5X2NhbmNlbA==").equals(msg)) {
            // 记录支付错误事件，便于后续统计。
            controller.recordEvent(StringDecoder.decode("ZXJyb3JfcGF5"), msg);
        }
        // 支付失败回调上层并收集日志。
        if(PlaytimeManager.isAuthenticated()){
            if(StringDecoder.decode("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitOOWRqOWygeS7peS4iuacqua7oTE25ZGo5bKB55qE55So5oi3LOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzUw5YWD5Lq65rCR5biB77yM5q+P5pyI5YWF5YC86YeR6aKd57Sv6K6h5LiN5b6X6LaF6L+HMjAw5YWD5Lq65rCR5biB77yM5oKo5bey6LaF6L+H5pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC").equals(msg)){
                MViewUtil.showTips(controller.context, StringDecoder.decode("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5oKo5bey6LaF5Ye65pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC"), null);
            }else if(StringDecoder.decode("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitMTblkajlsoHku6XkuIrmnKrmu6ExOOWRqOWygeeahOeUqOaIt++8jOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzEwMOWFg+S6uuawkeW4ge+8jOavj+aciOWFheWAvOmHkeminee0r+iuoeS4jeW+l+i2hei/hzQwMOWFg+S6uuawkeW4ge+8jOaCqOW3sui2hei/h+aUr+S7mOS4iumZkO+8jOaXoOazlee7p+e7reWFheWAvOOAgg==").equals(msg)){
                MViewUtil.showTips(controller.context, StringDecoder.decode("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5oKo5bey6LaF5Ye65pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC"), null);
            }else if(StringDecoder.decode("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5pys5ri45oiP5LiN5Li65pyq5ruhOOWRqOWygeeahOeUqOaIt+aPkOS+m+a4uOaIj+WFheWAvOacjeWKoeOAgg==").equals(msg)){
                MViewUtil.showTips(controller.context, StringDecoder.decode("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5oKo5bey6LaF5Ye65pSv5LuY5LiK6ZmQ77yM5peg5rOV57un57ut5YWF5YC844CC"), null);
            }else{
                callback.onPayFail(msg);
            }
        }else{
            callback.onPayFail(msg);
        }
        if (Logger.operationLogEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cGF5"));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("cGF5"));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("bWVzc2FnZQ=="), msg);
                Logger.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPaySuccess(Bundle bundle) {
        // 支付成功后回调上层，并记录内部埋点。

        callback.onPaySuccess(bundle);

        if (OrderQueryManager.getInstance().isSuccessOrder(bundle.getString(StringDecoder.decode("b3JkZXJfbm9fbQ=="),StringDecoder.decode("")))) {
            return;
        }

        controller.logCore.LogPayFinish(bundle);
        if (Logger.operationLogEnabled) {
            try {
                Bundle tempBundle = new Bundle();
                tempBundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cGF5"));
                tempBundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("cGF5"));
                tempBundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                tempBundle.putAll(bundle);
                Logger.logOperation(tempBundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUserSwitchFail(String msg) {
        if (!StringDecoder.decode("c3dpdGNoX2NhbmNlbA==").equals(msg)) {
            // 将切换失败信息记录为错误事件。
            controller.recordEvent(StringDecoder.decode("ZXJyb3Jfc3dpdGNo"), msg);
        }
        // 切号失败回调上层并上报操作日志。
        callback.onUserSwitchFail(msg);
        if (Logger.operationLogEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("YWNjb3VudA=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), StringDecoder.decode("bG9naW4="));
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("bWVzc2FnZQ=="), msg);
                Logger.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUserSwitchSuccess(Bundle bundle) {
        // 切号成功同样走统一的登录完成流程。
        controller.handleLoginSuccess(bundle, callback, true);
    }
}
