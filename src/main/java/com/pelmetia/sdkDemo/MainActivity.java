/*
 * Demo screen that drives the SDK singleton from buttons and reports its results as toasts and
 * logs. onCreate builds the views and wires the click listeners, then initData registers the
 * result listener before calling initSdk. The token field is the shared login state: login and
 * account switch set it, and logout and exit clear it. The switch-account, role and float-window
 * buttons refuse to act while it is empty. Every lifecycle callback and configuration change is
 * passed to the SDK after the super call, and the back key starts the SDK exit flow.
 */
package com.pelmetia.sdkDemo;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.model.SYRoleInfo;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.ToastUtil;
import com.pelmetia.sdk.open.ISdkResultListener;
import com.pelmetia.sdk.open.SYSDK;

public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    private Button toLogin, toLogout, toPay,floating,switchAccount,roleBt;
    private TextView floatingTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags are set before super.onCreate and setContentView, so the window is
        // laid out without the status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        // Listeners are attached after initView because they use the button fields; initData runs
        // last.
        initListener();

        initData();
    }

    private void initView() {
        toLogin = (Button) findViewById(R.id.to_login);
        toLogout = (Button) findViewById(R.id.to_logout);
        toPay = (Button) findViewById(R.id.to_pay);
        switchAccount = (Button) findViewById(R.id.switchAccount);

        roleBt = (Button) findViewById(R.id.roleBt);
        floating = (Button) findViewById(R.id.floating);
        floatingTv = (TextView) findViewById(R.id.floatingTv);
    }

    private void initListener() {
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SYSDK.getInstance().login(MainActivity.this);
            }
        });
        toLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SYSDK.getInstance().logout(MainActivity.this);
            }
        });

        // 切换账号
        switchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // token is null before any login and empty after logout or exit. TextUtils.isEmpty
                // covers both, so the user gets a "please log in first" toast instead of a switch.
                if(TextUtils.isEmpty(token)) {
                    ToastUtil.showToast("请先登录！");
                    return;
                }
                SYSDK.getInstance().switchAccount(MainActivity.this);
            }
        });
        
        // Pay runs without the login check. The order uses token as the user ID and fixed demo
        // values for server, role, product, price and count.
        toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SYOrderInfo orderInfo = new SYOrderInfo();
                orderInfo.setUid(token);   //用户ID
                orderInfo.setServerId("229"); //区服ID
                orderInfo.setServerName("229服务器");  //区服名
                orderInfo.setRoleId("22");  //角色ID
                orderInfo.setRoleName("明采南");  //角色名
                orderInfo.setRoleLevel("1"); //角色等级
                // A new ID is built on each tap, for example demo-abc-1234567890123 for token abc.
                orderInfo.setCpOrderId(createOrderId());
                orderInfo.setMoney("0.01");
                orderInfo.setProductId("1001"); //商品ID
                orderInfo.setProductName("贝贝"); //商品名称
                orderInfo.setProductDesc("贝贝币");
                orderInfo.setCount("1");
                orderInfo.setQuantifier("个");
                // Fixed string, not taken from the clock.
                orderInfo.setTime("1470809747");
                orderInfo.setExtString("1_1");

                SYSDK.getInstance().pay(orderInfo, MainActivity.this);
            }
        });
        
        roleBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(TextUtils.isEmpty(token)) {
                    ToastUtil.showToast("请先登录！");
                    return;
                }
                // All role fields are fixed demo strings passed as they are to submitRoleInfo.
                SYRoleInfo roleInfo = new SYRoleInfo();
                roleInfo.setRoleId("5600023");
                roleInfo.setRoleName("热血苏代曼");
                roleInfo.setRoleLevel("9");
                roleInfo.setServerId("29");
                roleInfo.setServerName("虎踞龙盘");
                roleInfo.setRoleCreateTime("1637836852");
                roleInfo.setFightValue("16336");
                roleInfo.setMoneyNum("1");
                roleInfo.setVip("0");
                roleInfo.setRoleLevelTime("0");
                roleInfo.setPartyId("0");
                roleInfo.setPartyName("0");
                roleInfo.setPartyRoleId("0");
                roleInfo.setPartyRoleName("0");
                roleInfo.setGender("0");
                roleInfo.setProfessionId("0");
                roleInfo.setProfession("0");
                roleInfo.setFriendList("无");
                roleInfo.setAttach("{}");

                SYSDK.getInstance().submitRoleInfo(roleInfo, MainActivity.this);

            }
        });

        floating.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(TextUtils.isEmpty(token)) {
                    ToastUtil.showToast("请先登录！");
                    return;
                }
                // Each tap flips the label between VISIBLE and GONE, while showFloatWindow is
                // called every time whatever the label state.
                floatingTv.setVisibility(floatingTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                SYSDK.getInstance().showFloatWindow(MainActivity.this);
            }
        });
    }

    /**
     * 生成CP订单号：demo-token-时间戳
     * @return 订单号
     */
    private String createOrderId() {

        // String concatenation turns a null token into the text null, so before login the result
        // looks like demo-null-1234567890123.
        String cooOrderSerial = "demo";
        try {
            cooOrderSerial += "-" + token + "-" + System.currentTimeMillis();

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + Log.getStackTraceString(e));
        }
        return cooOrderSerial;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SYSDK.getInstance().onConfigurationChanged(this, newConfig);
    }

    /**
     * Login token shared by the listener callbacks and the click handlers; it is null until the
     * first login.
     */
    private String token;
    
    private void initData() {
        // The SDK onCreate comes first and initSdk comes last, so the listener is already
        // registered when initialization reports its result.
        SYSDK.getInstance().onCreate(this);
        SYSDK.getInstance().setSdkResultListener(new ISdkResultListener() {
            @Override
            public void onInitSuccess() {
                ToastUtil.showToast("初始化成功");
                LogUtils.i(TAG, "初始化成功");
            }

            @Override
            public void onInitFailed(String errMsg) {
                ToastUtil.showToast("初始化失败");
                LogUtils.i(TAG, "初始化失败");
            }

            @Override
            public void onLoginSuccess(String token) {
                // MainActivity.this is needed because the parameter token shadows the field.
                MainActivity.this.token = token;
                LogUtils.i(TAG, "登录成功");
                ToastUtil.showToast("登录成功");
            }

            @Override
            public void onLoginCancel() {
                ToastUtil.showToast("登录取消");
                LogUtils.i(TAG, "登录取消");

            }

            @Override
            public void onLoginFailed(String errMsg) {
                ToastUtil.showToast("登录失败");
                LogUtils.i(TAG, "登录失败" + ":errMsg_" + errMsg);
            }

            @Override
            public void onSwitchAccountSuccess(SYUserInfo data) {
                // A switch replaces the token with the new account's token taken from SYUserInfo.
                MainActivity.this.token = data.getToken();
                ToastUtil.showToast("切换成功");
                LogUtils.i(TAG, "切换成功");
            }

            @Override
            public void onSwitchAccountCancel() {
                ToastUtil.showToast("切换取消");
                LogUtils.i(TAG, "切换取消");
            }

            @Override
            public void onSwitchAccountFailed(String errMsg) {
                ToastUtil.showToast("切换失败");
                LogUtils.i(TAG, "切换失败" + ":errMsg_" + errMsg);
            }

            @Override
            public void onLogoutSuccess() {
                // Cleared to empty rather than null; the login checks treat both alike.
                MainActivity.this.token = "";
                ToastUtil.showToast("注销成功");
                LogUtils.i(TAG, "注销成功");
            }

            @Override
            public void onLogoutFailed(String errMsg) {
                ToastUtil.showToast("注销失败");
                LogUtils.i(TAG, "注销失败" + ":errMsg_" + errMsg);

            }

            @Override
            public void onExitSuccess() {
                // Exit clears the token the same way logout does.
                MainActivity.this.token = "";
                ToastUtil.showToast("退出成功");
                LogUtils.i(TAG, "退出成功");
            }

            @Override
            public void onExitFailed(String errMsg) {
                ToastUtil.showToast("退出失败");
                LogUtils.i(TAG, "退出失败" + ":errMsg_" + errMsg);

            }

            @Override
            public void onSetRoleInfoSuccess() {
                ToastUtil.showToast("设置角色信息成功");
                LogUtils.i(TAG, "设置角色信息成功");
            }

            @Override
            public void onSetRoleInfoFailed(String errMsg) {
                ToastUtil.showToast("设置角色信息失败");
                LogUtils.i(TAG, "设置角色信息失败" + ":errMsg_" + errMsg);
            }

            @Override
            public void onPaySuccess(String orderId, String cpOrderId, String extInfo) {
                ToastUtil.showToast("支付成功");
                // Both the SDK's order ID and the cpOrderId from createOrderId are logged, so a
                // payment can be matched to its demo order.
                LogUtils.i(TAG, "支付成功" + ":orderId_" + orderId + ":cpOrderId_" + cpOrderId + ":extString_" + extInfo);
            }

            @Override
            public void onPayCancel(String cpOrderId) {
                ToastUtil.showToast("支付取消");
                LogUtils.i(TAG, "支付取消:cpOrderId_" + cpOrderId);
            }

            @Override
            public void onPayFailed(String cpOrderId, String errMsg) {
                ToastUtil.showToast("支付失败");
                LogUtils.i(TAG, "支付失败" + ":cpOrderId_" + cpOrderId + ":errMsg_" + errMsg);
            }
        });
        SYSDK.getInstance().initSdk(this,true);
    }

    /**
     * Each lifecycle override logs, calls super, and then passes the same event to the SDK with
     * this Activity.
     */
    @Override
    protected void onStart() {
        LogUtils.i(TAG, "onStart");
        super.onStart();
        SYSDK.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        LogUtils.i(TAG, "onRestart");
        super.onRestart();
        SYSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        LogUtils.i(TAG, "onResume");
        super.onResume();
        SYSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        LogUtils.i(TAG, "onPause");
        super.onPause();
        SYSDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        LogUtils.i(TAG, "onStop");
        super.onStop();
        SYSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, "onDestroy");
        super.onDestroy();
        SYSDK.getInstance().onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key starts the SDK exit. The method returns false for
        // every key, reporting the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            SYSDK.getInstance().exit(this);
        }
            
        return false;
    }
}
