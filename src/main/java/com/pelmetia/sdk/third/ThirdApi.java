/*
 * Adapts the game-facing ISYApi interface to the dorrevik channel SDK: initialization, login,
 * payment, role reporting, exit and Activity lifecycle forwarding. initSdk must run first because
 * it creates the dorrevik instance and reads the payment key and app id. Every other entry point
 * checks that instance before doing anything. Each channel result is passed to SYSDK's callback as
 * status 1 (success), 2 (failure) or 3 (cancel). Login stores the LoginInfo that pay later needs
 * to sign orders.
 */
package com.pelmetia.sdk.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.dorrevik.CallbackListener;
import com.dorrevik.Dorrevik;
import com.dorrevik.LoginInfo;
import com.dorrevik.LogoutListener;
import com.dorrevik.ResultListener;
import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.dangle.DLLoginInfo;
import com.pelmetia.sdk.open.ISYApi;
import com.pelmetia.sdk.open.SYSDK;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * Holds state across calls: the config values, the SDK handle and the last login. One instance
 * serves the whole Activity lifecycle.
 */
public class ThirdApi implements ISYApi {

    private static final String TAG = "dangle";
    /**
     * First element of the comma-separated channel_param. It is appended last to the string that
     * getCpSign hashes.
     */
    private String paymentKey;
    /**
     * Set only on a login callback with code 2000. While it is null, pay returns without opening a
     * dialog or calling back.
     */
    private LoginInfo mLoginInfo;
    /**
     * Null until initSdk runs and null again after onDestroy. Every method that uses it checks for
     * null first.
     */
    private Dorrevik dorrevik;
    /**
     * Second element of channel_param. It is passed back to the game in the login result.
     */
    private String appid;

    private Activity getActivity(){
        return SYSDK.getInstance().getActivity();
    }

    /**
     * Splits the configured string on commas; for example "key,app" gives ["key","app"]. If the
     * key is absent, param is null and split throws. If there is no comma, index 1 is out of
     * range. Both cases reach initSdk's catch and report status 2.
     */
    private String[] getParams(){
        String param = (String) ConfigInfo.getInstance().getConfigInfo().get("channel_param");
        LogUtils.i(TAG, "third api param:" + param);
        String[] params = param.split(",");
        return params;
    }

    @Override
    public void initSdk(Context context) {
        // Any exception thrown from here to the success callback becomes status 2, so a bad config
        // never leaves init unreported.
        try {
            // 初始化sdk
            paymentKey = getParams()[0];
            appid = getParams()[1];
            dorrevik = Dorrevik.getInstance();
            dorrevik.showDorrevikIconAfterLogined(true);
            dorrevik.setInitLocation(2);
            // Registers mLogoutListener, which is the only route by which logout results reach the
            // game.
            dorrevik.setLogoutListener(mLogoutListener);

            Log.e(TAG, "初始化成功");
            SYSDK.getInstance().getCallBack().initSdk("初始化成功", 1);

        }catch (Exception e){
            Log.e(TAG, "初始化失败");
            SYSDK.getInstance().getCallBack().initSdk("初始化失败", 2);
        }
    }

    @Override
    public void login(Activity activity) {
        // Without initSdk, login returns silently and the game receives no login callback at all.
        if(dorrevik == null){
            return;
        }
        // The dialog is opened on SYSDK's current Activity, not on the activity argument.
        dorrevik.openLoginDialog(getActivity(), new CallbackListener<LoginInfo>() {
            @Override
            public void callback(int errorCode, LoginInfo info) {
                // Only code 2000 with a non-null info counts as success. The info is kept for
                // later payment signing before the result is reported.
                if (errorCode == 2000 && info != null) {
                    mLoginInfo = info;
                    String shortUid = info.getUmid();
                    info.getUserName();
                    info.getNickName();
                    String token = info.getToken();

                    Log.e(TAG, "登录成功，msg:" + mLoginInfo.toString());
                    // Packages the channel token, the umid as uid, and the configured app id for
                    // the game callback.
                    DLLoginInfo syUserInfo = new DLLoginInfo();
                    syUserInfo.setToken(token);
                    syUserInfo.setUid(shortUid);
                    syUserInfo.setApp_id(appid);
                    SYSDK.getInstance().getCallBack().login(syUserInfo, 1);

                } else if (errorCode == 2001 && info != null) {
                    // Fail to login
                    Log.e(TAG, "登录失败");
                    SYSDK.getInstance().getCallBack().login("登录失败", 2);
                } else if (errorCode == 2002) {
                    // To cancel to login
                    Log.e(TAG, "登录取消");
                    SYSDK.getInstance().getCallBack().login("登录取消", 3);
                }
            }
        });
    }

    @Override
    public void switchAccount(Activity activity) {

    }


    @Override
    public void logout(Activity activity) {

    }

    @Override
    public void exit(Activity activity) {
        dorrevikExit();
    }

    /**
     * Returns false when the SDK is not initialized and true once the exit dialog is requested.
     * exit ignores the return value.
     */
    private boolean dorrevikExit(){
        if(dorrevik == null){
            return false;
        }
        dorrevik.openExitDialog(getActivity(), new CallbackListener<String>() {
            @Override
            public void callback(int errorCode, String msg) {
                if(2000 == errorCode){
                    SYSDK.getInstance().getCallBack().exit("退出成功", 1);
                    // The game callback runs before System.exit, so the game is notified before
                    // the process ends.
                    System.exit(0);
                }else if(2002 == errorCode) {
                    SYSDK.getInstance().getCallBack().exit("退出取消", 3);
                    // To keep playing
                }
            }
        });
        return true;
    }

    @Override
    public void pay(final SYOrderInfo syOrderInfo, final Activity activity) {
        // Like login, pay does nothing and sends no callback before initSdk.
        if(dorrevik == null){
            return;
        }

        Log.e(TAG, "订单信息:" + syOrderInfo.toString());
        try {
            String productName = syOrderInfo.getProductName();
            String body = syOrderInfo.getProductDesc();
            String transNo = syOrderInfo.getCpOrderId();
            final String ext = syOrderInfo.getExtString();
            // Missing server and role fields fall back to placeholders ("1" or "001") so the
            // payment call always gets non-null strings.
            String zoneId = syOrderInfo.getServerId()==null?"1":syOrderInfo.getServerId();
            String zoneName =syOrderInfo.getServerName()==null?"001":syOrderInfo.getServerName();
            String roleId = syOrderInfo.getRoleId()==null?"1":syOrderInfo.getRoleId();
            String roleName = syOrderInfo.getRoleName()==null?"001":syOrderInfo.getRoleName();
            DecimalFormat df = new DecimalFormat("0.00");
            // Normalizes the amount to two decimals; for example "6" becomes "6.00" and "9.999"
            // becomes "10.00". This exact text is both signed and parsed as the float amount. Null
            // or non-numeric money throws and is reported as status 2 by the catch.
            final String moneyStr = df.format(Double.parseDouble(syOrderInfo.getMoney()));
            String productId = syOrderInfo.getProductId()==null?"1":syOrderInfo.getProductId();
            // With no stored login, the method ends here without any pay callback.
            if(mLoginInfo != null){

                // Signs with the umid of the stored login, so the signature ties the order to the
                // account that logged in.
                String cpSign = this.getCpSign(transNo, ext, moneyStr, roleId, mLoginInfo.getUmid());

                StringBuilder sb = new StringBuilder("productName:" + productName);
                sb.append("body:" + body);
                // These copies are final so the anonymous Runnable and listener can capture them.
                final String productIdArg = productId;
                final String zoneIdArg = zoneId;
                final String zoneNameArg = zoneName;
                final String roleNameArg = roleName;
                // runOnUiThread runs the block immediately if already on the UI thread, otherwise
                // posts it there. The dialog therefore always opens on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dorrevik.openPaymentDialog(getActivity(), Float.parseFloat(moneyStr), productIdArg, productName, body,
                                transNo, ext, zoneIdArg, zoneNameArg, roleId, roleNameArg, cpSign,new CallbackListener<String>() {
                                    @Override
                                    public void callback(int errorCode, String msg) {
                                        // Maps 2000→1, 2001→2, 2002→3, echoing the game's own
                                        // order id, cp order id and ext string. Other codes send
                                        // nothing.
                                        if (errorCode == 2000) {
                                            Log.e(TAG, "成功支付回调->订单号：" + msg );
                                            SYSDK.getInstance().getCallBack().pay(1, syOrderInfo.getOrderId(),
                                                    syOrderInfo.getCpOrderId(), syOrderInfo.getExtString());
                                        } else if (errorCode == 2001) {
                                            Log.e(TAG, "失败支付回调->error:" + msg);
                                            SYSDK.getInstance().getCallBack().pay(2, syOrderInfo.getOrderId(),
                                                    syOrderInfo.getCpOrderId(), syOrderInfo.getExtString());
                                        } else if (errorCode == 2002) {
                                            Log.e(TAG, "取消支付回调->" + msg);
                                            SYSDK.getInstance().getCallBack().pay(3, syOrderInfo.getOrderId(),
                                                    syOrderInfo.getCpOrderId(), syOrderInfo.getExtString());
                                        }
                                    }
                                }
                        );
                    }
                });
            }
        }catch (Exception e){
            // 支付失败
            Log.e(TAG, "失败出错->error:" + e.getMessage());
            SYSDK.getInstance().getCallBack().pay(2,syOrderInfo.getOrderId(),
                    syOrderInfo.getCpOrderId(), syOrderInfo.getExtString());
        }
    }


    /**
     * Joins the fields with '|' in a fixed order, then takes the 32-character MD5. For example,
     * transNo "A1", ext "x", amount "6.00", roleId "1", userId "u" and key "k" hash the string
     * "A1|x|6.00|1|u|k". A null field is concatenated as the text "null".
     */
    private String getCpSign(String transNo, String ext, String amount, String roleId, String userId) {
        // MD5.MD5("transNo|ext|amount|roleId|userId|paymentKey")
        String paymentKey = this.paymentKey;
        Log.e(TAG, "cpOrder:" + transNo + ",ext:" + ext + ",money:" + amount + ",roleId:" + roleId + ",umid:" + userId);
        String data = transNo + "|" + ext + "|" + amount + "|" + roleId + "|" + userId + "|" + paymentKey;
        String dataMd5 = md5(data, true);
        return dataMd5;
    }

    private String md5(String plainText, boolean Bit32) {
        // Empty or null input returns "" without hashing.
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        MessageDigest messageDigest = null;
        String md5Str = "";
        try {
            messageDigest = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            messageDigest.update(plainText.getBytes());

            byte[] byteDigest = messageDigest.digest();
            md5Str = bytesToHex(byteDigest);
            if (Bit32) {//生成32位md5码
                return md5Str;
            } else {//生成16位md5码
                // The 16-character form is the middle of the 32-character hex string, characters 8
                // through 23.
                return md5Str.substring(8, 24);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    /**
     * Writes each byte as two lowercase hex characters, high nibble first; for example 0x3C
     * becomes "3c".
     */
    private String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte into 0–255 before shifting; for example -1
            // becomes 255, giving "ff".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private static final char[] hexArray = "0123456789abcdef"
            .toCharArray();

    @Override
    public void submitRoleInfo(final SYRoleInfo syRoleInfo, Activity activity) {
        if(dorrevik == null){
            return;
        }

        Log.e(TAG, "角色信息："+syRoleInfo.toString());
        try {
            String zoneId = syRoleInfo.getServerId()==null?"1":syRoleInfo.getServerId();
            String zoneName =syRoleInfo.getServerName()==null?"001":syRoleInfo.getServerName();
            String roleId = syRoleInfo.getRoleId()==null?"1":syRoleInfo.getRoleId();

            // Unlike pay, a missing role name defaults to "1" here.
            String roleName = syRoleInfo.getRoleName()==null?"1":syRoleInfo.getRoleName();
            // Times are in seconds. The current time is the fallback for both role timestamps.
            long roleCTime = System.currentTimeMillis() / 1000;
            try {
                // A supplied creation time is used only if it is exactly 10 characters long. A
                // 13-digit millisecond value, for example, falls back to the current time.
                roleCTime = syRoleInfo.getRoleCreateTime()==null ? roleCTime : syRoleInfo.getRoleCreateTime().length() == 10 ? Long.parseLong(syRoleInfo.getRoleCreateTime()) : roleCTime;
            }catch (Exception e){
                roleCTime = System.currentTimeMillis() / 1000;
            }
            long roleLevelMTime =System.currentTimeMillis() / 1000;
            try {
                // The level time follows the same 10-character rule and fallbacks as the creation
                // time.
                roleLevelMTime = syRoleInfo.getRoleLevelTime()==null ? roleLevelMTime : syRoleInfo.getRoleLevelTime().length() == 10 ? Long.parseLong(syRoleInfo.getRoleLevelTime()) : roleLevelMTime;
            }catch (Exception e){
                roleLevelMTime = System.currentTimeMillis() / 1000;
            }
            String roleLevel =syRoleInfo.getRoleLevel()==null?"1":syRoleInfo.getRoleLevel();

            final String zoneIdArg = zoneId;
            final String roleIdArg = roleId;
            final long roleCTimeArg = roleCTime;
            final long roleLevelMTimeArg = roleLevelMTime;
            final String roleNameArg = roleName;
            final String roleLevelArg = roleLevel;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dorrevik.submitGameRoleData(zoneIdArg, zoneName, roleIdArg,
                            roleNameArg, roleCTimeArg, roleLevelMTimeArg,
                            roleLevelArg, 1, new ResultListener() {

                                @Override
                                public void onResult(Object arg0) {
                                    // The result is cast to String. Only the exact text "true"
                                    // counts as success; anything else, including null, reports
                                    // status 2.
                                    String msg = (String) arg0;
                                    if ("true".equals(msg)) {
                                        Log.e(TAG, "上传角色成功");
                                        SYSDK.getInstance().getCallBack().submitRoleInfo("上报角色成功", 1);
                                    } else {
                                        Log.e(TAG, "上传角色失败:msg"+msg);
                                        SYSDK.getInstance().getCallBack().submitRoleInfo("上报角色失败", 2);
                                    }
                                }

                            });
                }
            });
        }catch (Exception e){
            // 上传角色失败
            Log.e(TAG, "上传角色失败" + e.getMessage());
            SYSDK.getInstance().getCallBack().submitRoleInfo("上报角色失败", 2);
        }
    }


    /**
     * Reports the result of a logout to the game callback.
     */
    private LogoutListener mLogoutListener = new LogoutListener() {
        @Override
        public void onLogoutSuccess() {
            // Logout successfully
            Log.e(TAG, "注销成功");
            SYSDK.getInstance().getCallBack().logout("注销成功", 1);
        }

        @Override
        public void onLogoutError(String error) {
            // Fail to logout
            Log.e(TAG, "注销失败");
            SYSDK.getInstance().getCallBack().logout("注销失败", 2);
        }
    };

    @Override
    public void showFloatWindow(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Lifecycle calls are forwarded only while the SDK exists. Before initSdk or after
        // onDestroy, they are no-ops.
        if(dorrevik != null){
            dorrevik.onNewIntent(activity, intent);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if(dorrevik != null){
            dorrevik.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if(dorrevik != null){
            dorrevik.onRestart(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if(dorrevik != null){
            dorrevik.pause();
        }
    }

    @Override
    public void onResume(Activity activity) {
        if(dorrevik != null){
            dorrevik.resume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if(dorrevik != null){
            dorrevik.onStop(activity);
        }
    }

    /**
     * Clearing the field after destroy turns every later SDK call into a no-op until initSdk runs
     * again.
     */
    @Override
    public void onDestroy(Activity activity) {
        if(dorrevik != null){
            dorrevik.destroy();
            dorrevik = null;
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if(dorrevik != null){
            dorrevik.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // Re-runs full initialization on each configuration change. This re-reads channel_param,
        // re-registers the logout listener and reports the init result to the game again.
        initSdk(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }
}
