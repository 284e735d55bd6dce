/*
 * Bridges the channel SDK's lifecycle to QuickSDK. init registers one ISdkResultListener on SYSDK,
 * and its callbacks send results to three places: init and exit outcomes go to this class's notify
 * methods, login, switch-account and logout outcomes go to UserAdapter, and payment outcomes go to
 * PayAdapter. Every later result arrives through that listener, so init must run before login,
 * payment or exit are requested, or their results have no receiver. Each notify method first
 * checks the matching QuickSDK notifier for null, so with no notifier registered the result is
 * only logged. One shared instance is served through a lazily created holder.
 */
package com.quicksdk.apiadapter.shuyouyouxi;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.open.ISdkResultListener;
import com.pelmetia.sdk.open.SYSDK;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

    /**
     * Uses the log tag defined by ActivityAdapter, so both adapters shown here log under one name.
     */
    private static String tag = ActivityAdapter.tag;

    /**
     * isShowExitDialog returns this value; it starts false and nothing in this class changes it.
     */
    private boolean channelHasExitDialog = false;

    @Override
    public void init(final Activity activity) {
        Log.d(tag, "init");

        try {
            // The listener is set before initSdkTestMode is called, so the init callback and every
            // later login, pay or exit result has a receiver when it fires.
            SYSDK.getInstance().setSdkResultListener(new ISdkResultListener() {
                @Override
                public void onInitSuccess() {
                    initSuccessed();
                }

                @Override
                public void onInitFailed(String errMsg) {
                    initFailed("初始化失败！ errMsg ---> " + errMsg);
                }

                @Override
                public void onLoginSuccess(String userId) {
                    // The channel reports only a user id, so that one value fills uid, user name
                    // and token; UserAdapter then sends it to Connect for verification.
                    UserAdapter.getInstance().loginSuccessed(activity,
                            userId, userId, userId);
                    // The float window is shown only after a successful login or account switch,
                    // when a user exists.
                    SYSDK.getInstance().showFloatWindow(activity);
                }

                @Override
                public void onLoginCancel() {
                    UserAdapter.getInstance().loginCanceled();
                }

                @Override
                public void onLoginFailed(String errMsg) {
                    UserAdapter.getInstance().loginFailed("登录失败！ errMsg ---> " + errMsg);
                }

                @Override
                public void onSwitchAccountSuccess(SYUserInfo syUserInfo) {
                    // On a switch the uid fills both uid and user name, while the channel's own
                    // token is passed as the token.
                    UserAdapter.getInstance().switchAccountSuccessed(activity,
                            syUserInfo.getUid(), syUserInfo.getUid(), syUserInfo.getToken());
                    SYSDK.getInstance().showFloatWindow(activity);
                }

                @Override
                public void onSwitchAccountCancel() {
                    UserAdapter.getInstance().switchAccountCanceled();
                }

                @Override
                public void onSwitchAccountFailed(String errMsg) {
                    UserAdapter.getInstance().switchAccountFailed("切换失败:errMsg ---> " + errMsg);
                }

                @Override
                public void onLogoutSuccess() {
                    UserAdapter.getInstance().logoutSuccessed();
                }

                @Override
                public void onLogoutFailed(String errMsg) {
                    UserAdapter.getInstance().logoutFailed("注销失败:errMsg ---> " + errMsg);
                }

                @Override
                public void onExitSuccess() {
                    exitSuccessed();
                }

                @Override
                public void onExitFailed(String errMsg) {
                    exitFailed("退出游戏失败！ errMsg ---> " + errMsg);
                }

                @Override
                public void onSetRoleInfoSuccess() {
                    // Role submission results are only logged; no QuickSDK notifier is called for
                    // them.
                    Log.i(tag, "设置角色信息成功");
                }

                @Override
                public void onSetRoleInfoFailed(String errMsg) {
                    Log.i(tag, "设置角色信息失败:errMsg ---> " + errMsg);
                }

                @Override
                public void onPaySuccess(String sybOrderId, String cpOutTradeNo, String ext) {
                    // The order ids and ext are dropped here; PayAdapter is told only that the
                    // payment succeeded.
                    PayAdapter.getInstance().paySuccessed();
                }

                @Override
                public void onPayCancel(String cpOutTradeNo) {
                    PayAdapter.getInstance().payCanceled();
                }

                @Override
                public void onPayFailed(String cpOutTradeNo, String errMsg) {
                    // The game's order number is put into the failure message so the caller can
                    // tell which order failed.
                    PayAdapter.getInstance().payFailed("支付失败:cpOrderId_"+cpOutTradeNo+":errMsg_"+errMsg);
                }
            });
            SYSDK.getInstance().initSdkTestMode(activity, true, true);
        }catch (Exception ex) {
            // An exception thrown while registering the listener or starting init is reported
            // under INIT and then delivered as an init failure, so the init notifier still gets an
            // answer.
            ExCollector.reportError(ex,ExNode.INIT);
            initFailed(ex);
        }
    }

    @Override
    public void exit(final Activity activity) {
        Log.d(tag, "exit");

        try {
            // The exit result normally comes back later through onExitSuccess or onExitFailed.
            SYSDK.getInstance().exit(activity);
        } catch (final Exception ex) {
            // If SYSDK.exit throws, the error is reported under EXIT and the exit notifier
            // receives success rather than failure.
            ExCollector.reportError(ex,ExNode.EXIT);
            exitSuccessed();
        }
    }

    @Override
    public void checkUpdate(Activity activity) {

    }

    @Override
    public boolean isShowExitDialog() {
        return channelHasExitDialog;
    }

    public void initSuccessed() {
        Log.d(tag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    /**
     * Logs the full stack trace but forwards only getMessage(), which is null for exceptions
     * created without a message.
     */
    public void initFailed(final Throwable ex) {
        Log.e(tag, "init failed");
        printThrowableInfo(ex);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void initFailed(final String content) {
        Log.e(tag, "init failed:"+content);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // A null content becomes an empty string before it reaches the notifier; the second
            // argument is always empty.
            QuickSDK.getInstance().getInitNotifier().onFailed(content == null? "":content, "");
        }
    }


    public void exitSuccessed() {
        Log.d(tag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    public void exitFailed(final Throwable ex) {
        Log.e(tag, "exit failed");
        printThrowableInfo(ex);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void exitFailed(final String content) {
        Log.e(tag, "exit failed :" + content);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    @Override
    public String getSdkSubVersion() {
        // Fixed version strings reported to QuickSDK; they are not read from SYSDK.
        return "5";
    }

    @Override
    public String getChannelSdkVersion() {
        return "1.2.1";
    }


    /**
     * Writes the stack trace into a string through a StringWriter and PrintWriter so it can be
     * logged between begin and end markers; ex must be non-null. UserAdapter also uses this
     * method.
     */
    public static void printThrowableInfo(final Throwable ex) {
        Log.e(tag, "====printThrowableInfo begin====");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        Log.e(tag, stringWriter.toString());
        Log.e(tag, "====printThrowableInfo end====");
    }


    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that creation happen exactly once, even across threads.
     */
    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.adapter;
    }
}
