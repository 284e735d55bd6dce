/*
 * Routes the SDK's public operations (init, login, account switch, logout, exit, payment, role
 * upload, identity check) either to built-in dialogs and HTTP flows when SDKConfing.TEST_MODE is
 * set, or to the third-party api object from the SYSDK singleton otherwise. Outcomes go back
 * through SDKListener callbacks. initSdk must run first, because setThirdParam is what fills
 * thirdApi and SDKListener, and every other method dereferences them. A payment first creates a
 * server order in postPay. In test mode postOrder then fetches a pay form and opens SYPayActivity;
 * otherwise a cloned order is handed to the third-party pay.
 */
package com.pelmetia.sdk.open;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.pelmetia.sdk.certification.alert.SYCertificationDialog;
import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.activity.SYPayActivity;
import com.pelmetia.sdk.core.dialog.SYLoginDialog;
import com.pelmetia.sdk.core.dialog.SYMoneyDialog;
import com.pelmetia.sdk.core.http.HttpCallBack;
import com.pelmetia.sdk.core.http.HttpUtils;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.core.model.manage.UserInfoManage;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SYSDKManager {

    private static final String TAG = "SYSDKManager";

    /**
     * Stays null until initSdk calls setThirdParam; every non-test branch calls into it.
     */
    private ISYApi thirdApi;
    /**
     * Receives each success or failure reported by this class; public, but refreshed from SYSDK on
     * every initSdk call.
     */
    public ISdkResultListener SDKListener;

    /**
     * 初始化
     */
    public void initSdk(Context context) {
        // Must come before the try block, since both thirdApi.initSdk and the catch's onInitFailed
        // need the fields this assigns.
        setThirdParam();
        ConfigInfo.getInstance().init(context);
        SDKConfing.initHttp();
        if (SDKConfing.TEST_MODE){
            // In test mode the SYSDK callback is notified before the third-party init runs,
            // whatever that init's outcome.
            SYSDK.getInstance().getCallBack().initSdk("",1);
        }
        try {
            // onInitSuccess is reached only if this returns normally; any exception here, or one
            // thrown from onInitSuccess itself, ends in onInitFailed.
            thirdApi.initSdk(context);
            SDKListener.onInitSuccess();
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            SDKListener.onInitFailed("失败");
        }
    }

    /**
     * 登录
     */
    public void login(final Activity activity) {
        try {
            if (SDKConfing.TEST_MODE) {
                // The dialog returns an SYUserInfo on success, and only its token is forwarded.
                // The empty failed handler means a dialog failure reaches no listener.
                SYLoginDialog login = new SYLoginDialog(activity);
                login.setResult(new ICallBack.Result() {
                    @Override
                    public void success(Object msg) {
                        SYUserInfo syUserInfo = (SYUserInfo) msg;
                        SDKListener.onLoginSuccess(syUserInfo.getToken());
                    }

                    @Override
                    public void failed(String msg, int flag) {

                    }
                });
                login.show(activity, activity.getFragmentManager());
            } else {
                // Outside test mode this class reports no login success itself; only an exception
                // thrown here produces onLoginFailed.
                thirdApi.login(activity);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            SDKListener.onLoginFailed("失败");
        }
    }

    public void switchAccount(Activity activity) {
        try {
            if (SDKConfing.TEST_MODE) {
                SYLoginDialog login = new SYLoginDialog(activity);
                login.setResult(new ICallBack.Result() {
                    @Override
                    public void success(Object msg) {
                        // The listener sees a logout first and then the new user, so the switch is
                        // delivered as a logout followed by a login.
                        SDKListener.onLogoutSuccess();
                        SDKListener.onSwitchAccountSuccess((SYUserInfo) msg);
                    }

                    @Override
                    public void failed(String msg, int flag) {

                    }
                });
                login.show(activity, activity.getFragmentManager());
            } else {
                thirdApi.switchAccount(activity);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            SDKListener.onSwitchAccountFailed("失败");
        }
    }

    /**
     * 注销
     */
    public void logout(Activity activity) {
        try {
            if (SDKConfing.TEST_MODE) {
                // Test mode makes no server call and reports success at once.
                SDKListener.onLogoutSuccess();
            } else {
                thirdApi.logout(activity);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            SDKListener.onLogoutFailed("失败");
        }
    }

    /**
     * 退出
     */
    public void exit(Activity activity) {
        try {
            if (SDKConfing.TEST_MODE) {
                SDKListener.onExitSuccess();
            } else {
                thirdApi.exit(activity);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            SDKListener.onExitFailed("失败");
        }
    }

    /**
     * 支付
     */
    public void pay(final SYOrderInfo orderInfo, final Activity activity) {
        try {
            if (SDKConfing.TEST_MODE) {
                // The dialog yields a String array: index 0 becomes the order's money, and index 1
                // is sent as payment_method. For example, {"6", "2"} sets money "6" and posts
                // payment_method "2".
                SYMoneyDialog moneyDialog = new SYMoneyDialog(activity);
                moneyDialog.setResult(new ICallBack.Result() {
                    @Override
                    public void success(Object msg) {
                        String[] info = (String[]) msg;
                        orderInfo.setMoney(info[0]);
                        postPay(orderInfo, info[1], activity);
                    }

                    @Override
                    public void failed(String msg, int flag) {

                    }
                });
                moneyDialog.show(activity, activity.getFragmentManager());
            } else {
                // Without the dialog, payment_method is always "0" and the order keeps the money
                // the caller set.
                postPay(orderInfo, "0", activity);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            SDKListener.onPayFailed("", "失败");
        }
    }

    /**
     * 上传角色
     */
    public void submitRoleInfo(SYRoleInfo syRoleInfo, Activity activity) {
        try {
            // The role request is issued first; the third-party submission shares the same try, so
            // an exception from either ends in onSetRoleInfoFailed.
            postRole(syRoleInfo);
            thirdApi.submitRoleInfo(syRoleInfo, activity);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            ISdkResultListener m_iExitResultListener = this.SDKListener;
            // This is the only catch that checks the listener for null before using it.
            if (m_iExitResultListener != null) {
                m_iExitResultListener.onSetRoleInfoFailed("失败");
            }
        }
    }

    private void setThirdParam() {
        thirdApi = SYSDK.getInstance().getThirdApi();
        SDKListener = SYSDK.getInstance().getSDKListener();
    }

    /**
     * Strips at most one leading space: "  a" becomes " a", and "" is returned unchanged.
     */
    private String stringToTrim(String str) {
        if (!str.isEmpty() && str.charAt(0) == ' ')
            return str.substring(1);
        return str;
    }

    /**
     * 创建订单
     */
    private void postPay(final SYOrderInfo newOrderInfo, String money, final Activity activity) {
        final SYOrderInfo orderInfo = newOrderInfo;
        Map<String, String> map = new HashMap<>();
        map.put("cp_order_num", stringToTrim(orderInfo.getCpOrderId()));
        map.put("area_server", stringToTrim(orderInfo.getServerName()));
        map.put("game_role_name", stringToTrim(orderInfo.getRoleName()));
        map.put("payment_amount", stringToTrim(orderInfo.getMoney()));
        map.put("payment_method", stringToTrim(money));
        // The map is replaced by whatever HttpUtils.getRequestParamString returns for the action
        // name "pay_createOrder".
        map = HttpUtils.getRequestParamString(map, "pay_createOrder");
        LogUtils.i(TAG, "pay_createOrder支付创建订单信息：map:" + map.toString());
        HttpUtils.doPost(SDKConfing.CREATE_ORDER, map, new HttpCallBack() {
            public void doSucess(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject data = json.optJSONObject("data");
                    int code = json.optInt("code");
                    // Only code 200 counts as success. Any other code reports the server's "info"
                    // text through postFailure.
                    if (code == 200) {
                        String orderId = data.optString("order_id");
                        // Test mode continues to postOrder to fetch the pay form, using the
                        // server's order_id.
                        if (SDKConfing.TEST_MODE)
                            postOrder(orderInfo, orderId);
                        else {
                            LogUtils.i(TAG, "支付创建订单成功 cpOrderId:" + orderInfo.getCpOrderId() + "__orderId：" + orderId);
                            // The server id is swapped into the clone, so the third-party pay
                            // receives it as cpOrderId with an empty orderId. The caller's object
                            // keeps its own cp id and gains the server id. Example: cp "A1" and
                            // server "9001" give a clone with cp "9001" and orderId "", while the
                            // original has cp "A1" and orderId "9001".
                            SYOrderInfo tempInfo = orderInfo.getClone();
                            orderInfo.setOrderId(orderId);
                            tempInfo.setCpOrderId(orderId);
                            tempInfo.setOrderId("");
                            thirdApi.pay(tempInfo, activity);
                        }
                    } else {
                        String msg = json.optString("info");
                        postFailure(msg);
                        LogUtils.i(TAG, "pay_createOrder支付创建订单失败：code:" + code + "__msg:" + msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is reported with a fixed message rather than any server text.
                    LogUtils.e(TAG, "pay_createOrder数据解析错误", e);
                    postFailure("支付创建订单失败");
                }
            }

            @Override
            public void doFailure(String error_msg, int error_code) {
                postFailure("支付创建订单失败");
            }

            private void postFailure(String msg) {
                // Failures are keyed by the game's cpOrderId. The original object is never
                // reassigned, so this is the id the caller passed in.
                SDKListener.onPayFailed(orderInfo.getCpOrderId(), msg);
            }
        }, "pay_createOrder");
    }

    private void postOrder(final SYOrderInfo newOrderInfo, final String ordernumber) {
        Map<String, String> map = new HashMap<>();
        // Only the trimmed order number is sent. Unlike postPay, the map does not go through
        // getRequestParamString.
        map.put("out_trade_no", stringToTrim(ordernumber));
        final SYOrderInfo orderInfo = newOrderInfo;
        LogUtils.i(TAG, "payOrder获取支付H5：map:" + map.toString());
        HttpUtils.doPost(SDKConfing.PAY_ORDER, map, new HttpCallBack() {

            public void doSucess(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject data = json.optJSONObject("data");
                    int code = json.optInt("code");
                    if (code == 200) {
                        // postOrder is only called from the test-mode branch, so this check always
                        // holds here.
                        if (SDKConfing.TEST_MODE) {
                            // The activity is launched from the SYSDK singleton's activity, not
                            // from the one passed to pay. It carries the order number, the order
                            // object and the response's "form" string.
                            Intent intent = new Intent(SYSDK.getInstance().getActivity(), SYPayActivity.class);
                            intent.putExtra("ordernumber", ordernumber);
                            intent.putExtra("orderInfo", orderInfo);
                            intent.putExtra("data", data.optString("form"));
                            SYSDK.getInstance().getActivity().startActivity(intent);
                        }
                    } else {
                        String msg = json.optString("info");
                        postFailure(msg);
                        LogUtils.i(TAG, "payOrder获取支付H5失败：code:" + code + "__msg:" + msg);
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "payOrder数据解析错误", e);
                    postFailure("获取支付H5失败");
                }
            }


            public void doFailure(String error_msg, int error_code) {
                postFailure("获取支付H5失败");
            }

            private void postFailure(String msg) {
                SDKListener.onPayFailed(orderInfo.getCpOrderId(), msg);
            }
        }, "payOrder");
    }

    private void postRole(SYRoleInfo syRoleInfo) {
        final SYRoleInfo roleInfo = syRoleInfo;
        LogUtils.i(TAG, "roleInfo_getUserInfo cp 上传角色信息：" + syRoleInfo.toString());
        Map<String, String> map = new HashMap<>();
        map.put("area_server", stringToTrim(roleInfo.getServerName()));
        map.put("game_role_name", stringToTrim(roleInfo.getRoleName()));
        // Only the trimmed server name and role name are sent. Code 200 leads to
        // onSetRoleInfoSuccess; any other code, a parse error or a transport failure leads to
        // onSetRoleInfoFailed.
        HttpUtils.doPost(SDKConfing.GET_USER_INFO, map, new HttpCallBack() {
            @Override
            public void doSucess(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject data = json.optJSONObject("data");
                    int code = json.optInt("code");
                    if (code == 200) {
                        SDKListener.onSetRoleInfoSuccess();
                    } else {
                        String msg = json.optString("info");
                        postFailure(msg);
                        LogUtils.i(TAG, "roleInfo_getUserInfo 上传角色信息失败：code:" + code + "__msg:" + msg);
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "roleInfo_getUserInfo 数据解析错误", e);
                    postFailure("上传角色信息失败");
                }
            }

            @Override
            public void doFailure(String error_msg, int error_code) {
                postFailure("上传角色信息失败");
            }

            private void postFailure(String msg) {
                SDKListener.onSetRoleInfoFailed(msg);
            }
        }, "roleInfo_getUserInfo ");
    }

    /**
     * Does anything only when TEST_MODE is set and isshow is true; otherwise it returns silently.
     */
    public void certification(final Activity activity, String userid, boolean isshow) {
        try {

            if (SDKConfing.TEST_MODE) {
                if (isshow) {
                    ViewGroup vi = (ViewGroup) activity
                            .findViewById(android.R.id.content);
                    // This only logs the content root; the dialog below is attached by container
                    // id, not through this reference.
                    Log.e("根视图", vi + "");
                    final SYCertificationDialog dialog = new SYCertificationDialog(userid);
                    dialog.setResult(new ICallBack.Result() {
                        @Override
                        public void success(Object msg) {
                            Log.e(TAG, "实名认证成功，" + msg);
                            showToast(activity, "实名认证成功");
                            // The dialog is closed before the listener is told of the login, and
                            // the token comes from UserInfoManage rather than from the dialog
                            // result.
                            dialog.closeDialog(true);
                            SDKListener.onLoginSuccess(UserInfoManage.getInstance().getToken());
                        }

                        @Override
                        public void failed(String msg, int flag) {
                            Log.e(TAG, "实名认证失败，" + "msg:" + msg);
                            showToast(activity, "实名认证失败");
                            // A failed check only toasts and closes the dialog; no listener method
                            // is called.
                            dialog.closeDialog(false);
                        }
                    });

                    FragmentTransaction transaction = activity
                            .getFragmentManager().beginTransaction();
                    // replace() puts the dialog fragment in place of whatever occupies the content
                    // container. commitAllowingStateLoss lets the commit go through even after the
                    // activity has saved its state, at the risk of losing it.
                    transaction.replace(android.R.id.content, dialog)
                            .commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            // Errors here are only logged; unlike the other entry points, no failure callback
            // fires.
            LogUtils.e(TAG, "实名认证失败:" + e);
        }
    }

    private void showToast(Activity activity, final String message) {
        // Posted to the UI thread so the toast is shown on the main thread, whichever thread the
        // dialog result arrives on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(message);
            }
        });
    }

}
