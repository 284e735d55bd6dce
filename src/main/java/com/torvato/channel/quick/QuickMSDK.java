package com.torvato.channel.quick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.msdk.controller.PlatformCore;
import com.torvato.sdk.msdk.http.MReqPublic;
import com.torvato.sdk.m.interfaces.MLoginCallback;
import com.torvato.sdk.m.model.constant.MsdkConstant;
import com.torvato.sdk.m.utils.MViewUtil;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class QuickMSDK extends PlatformCore {

    private static final String PlatformName = StringDecoder.decode("UXVpY2stU0RL");
    private boolean isPlatformSwitch = false; // 是否登录切换标识
    private long switchTime = 0;
    private Map<String, Bundle> payInfoCache = new ConcurrentHashMap<String, Bundle>(); // 支付信息存储
    private Activity mActivity;
    private Context mContext;

    @Override
    public void mInit(Context context) {
        super.mInit(context);
        mContext = context;
        mActivity = (Activity) mContext;
        sendLog(StringDecoder.decode("UXVpY2stU0RLbUluaXQ="));
        detailInit();
    }

    @Override
    public void mUserLogin(Context context) {
        super.mUserLogin(context);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVVzZXJMb2dpbg=="));
        // 非切换
        isPlatformSwitch = false;
        detailUserLogin();
    }

    @Override
    public void mUserLogout(Context context) {
        super.mUserLogout(context);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVVzZXJMb2dvdXQ="));
        detailUserLogout();
    }

    @Override
    public void mUserSwitch(Context context) {
        super.mUserSwitch(context);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVVzZXJTd2l0Y2g="));
        isPlatformSwitch = true;
        detailUserSwitch();
    }

    @Override
    public void mUserPay(Context context, final HashMap<String, String> paramHashMap) {
        super.mUserPay(context, paramHashMap);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVVzZXJQYXk="));
        runOnUiThread(mContext, new Runnable() {
            public void run() {
                detailUserPay(paramHashMap);
            }
        });
    }

    @Override
    public void mExitGame(Context context) {
        super.mExitGame(context);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbUV4aXRHYW1l"));
        detailExitGame();
    }

    @Override
    public void mRoleCreate(HashMap<String, String> paramHashMap) {
        super.mRoleCreate(paramHashMap);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVJvbGVDcmVhdGU="));
        detailRoleCreate(paramHashMap);
    }

    @Override
    public void mRoleEnterGame(HashMap<String, String> paramHashMap) {
        super.mRoleEnterGame(paramHashMap);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVJvbGVFbnRlckdhbWU="));
        detailRoleEnterGame(paramHashMap);
    }

    @Override
    public void mRoleUpgrade(HashMap<String, String> paramHashMap) {
        super.mRoleUpgrade(paramHashMap);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVJvbGVVcGdyYWRl"));
        detailRoleUpgrade(paramHashMap);
    }

    @Override
    public void mRoleUpdate(HashMap<String, String> paramHashMap) {
        super.mRoleUpgrade(paramHashMap);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbVJvbGVVcGRhdGU="));
        detailRoleUpdate(paramHashMap);
    }

    @Override
    public void mOnRestart() {
        super.mOnRestart();
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uUmVzdGFydA=="));
        Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void mOnStart() {
        super.mOnStart();
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uU3RhcnQ="));
        Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void mOnResume() {
        super.mOnResume();
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uUmVzdW1l"));
        Sdk.getInstance().onResume(mActivity);
    }

    @Override
    public void mOnPause() {
        super.mOnPause();
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uUGF1c2U="));
        Sdk.getInstance().onPause(mActivity);
    }

    @Override
    public void mOnStop() {
        super.mOnStop();
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uU3RvcA=="));
        Sdk.getInstance().onStop(mActivity);
    }

    @Override
    public void mOnDestroy() {
        super.mOnDestroy();
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uRGVzdHJveQ=="));
        Sdk.getInstance().onDestroy(mActivity);
    }

    @Override
    public void mOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.mOnActivityResult(requestCode, resultCode, data);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uQWN0aXZpdHlSZXN1bHQ="));
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void mOnNewIntent(Intent intent) {
        super.mOnNewIntent(intent);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uTmV3SW50ZW50"));
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void mOnConfigurationChanged(Configuration newConfig) {
        super.mOnConfigurationChanged(newConfig);
        sendLog(StringDecoder.decode("UXVpY2stU0RLbU9uQ29uZmlndXJhdGlvbkNoYW5nZWQ="));
    }

    private void detailInit() {
        Sdk.getInstance().onCreate(mActivity);
        initNotifier();
        String productCode = getPlatformConfig().getPropValue(StringDecoder.decode("cHJvZHVjdENvZGU="));
        String productKey = getPlatformConfig().getPropValue(StringDecoder.decode("cHJvZHVjdEtleQ=="));
        sendLog(StringDecoder.decode("5Yid5aeL5YyW5Y+C5pWwOnByb2R1Y3RDb2RlPQ==") + productCode + StringDecoder.decode("ICAgcHJvZHVjdEtleT0=") + productKey);
        Sdk.getInstance().init(mActivity, productCode, productKey);
    }

    private void detailUserLogin() {
        User.getInstance().login(mActivity);
    }

    private void detailUserLogout() {
        User.getInstance().logout(mActivity);
    }

    private void detailUserSwitch() {
        // #登录切换此处有特殊操作
        if (User.getInstance().isLogin(mActivity)) {
            switchTime = System.currentTimeMillis();
            User.getInstance().logout(mActivity);
        } else {
            User.getInstance().login(mActivity);
        }
    }

    private void detailUserPay(HashMap<String, String> paramHashMap) {
        try {
            String extend = paramHashMap.get(MsdkConstant.PAY_ORDER_CCH_DATA);
            if (extend == null || StringDecoder.decode("").equals(extend)) {
                return;
            }
            // 伪扩展
            JSONObject weJson = new JSONObject(extend);
            String partyName = weJson.optString(MsdkConstant.SUBMIT_ROLE_PARTYNAME, StringDecoder.decode("ZGVmYXVsdA=="));
            GameRoleInfo gameInfo = new GameRoleInfo();
            gameInfo.setServerID(paramHashMap.get(MsdkConstant.PAY_SERVER_ID)); // 游戏当前所在的游戏区服ID
            gameInfo.setServerName(paramHashMap.get(MsdkConstant.PAY_SERVER_NAME)); //游戏当前所在的游戏区服名称
            gameInfo.setGameRoleName(paramHashMap.get(MsdkConstant.PAY_ROLE_NAME)); // 游戏角色名
            gameInfo.setGameRoleID(paramHashMap.get(MsdkConstant.PAY_ROLE_ID)); // 游戏角色ID
            gameInfo.setGameUserLevel(paramHashMap.get(MsdkConstant.PAY_ROLE_LEVEL)); // 游戏角色等级
            gameInfo.setVipLevel(StringDecoder.decode("")); // 游戏角色VIP等级
            gameInfo.setGameBalance(StringDecoder.decode("MA==")); // 角色游戏币余额
            gameInfo.setPartyName(partyName); // 角色所属游戏帮派
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(paramHashMap.get(MsdkConstant.PAY_ORDER_NO_M)); // 游戏订单号
            orderInfo.setGoodsName(paramHashMap.get(MsdkConstant.PAY_ORDER_NAME)); // 商品名称
            orderInfo.setAmount(Double.parseDouble(paramHashMap.get(MsdkConstant.PAY_MONEY))); // 支付金额
            orderInfo.setCount(weJson.optInt(StringDecoder.decode("Y291bnQ="), 1)); // 商品数量（如果没有可写1）
            orderInfo.setGoodsID(weJson.optString(StringDecoder.decode("Z29vZHNJZA=="), StringDecoder.decode("MQ=="))); // 商品ID
            orderInfo.setExtrasParams(weJson.optString(StringDecoder.decode("ZXh0cmFzUGFyYW1z"), StringDecoder.decode("")));

            // 缓存支付信息，供支付成功回调使用
            try {
                Bundle payInfoBundle = new Bundle();
                payInfoBundle.putString(StringDecoder.decode("bW9uZXk="), paramHashMap.get(MsdkConstant.PAY_MONEY));
                payInfoBundle.putString(StringDecoder.decode("b3JkZXJfbm9fbQ=="), paramHashMap.get(MsdkConstant.PAY_ORDER_NO_M));
                payInfoBundle.putString(StringDecoder.decode("b3JkZXJfbmFtZQ=="), paramHashMap.get(MsdkConstant.PAY_ORDER_NAME));
                payInfoBundle.putString(StringDecoder.decode("cm9sZV9pZA=="), paramHashMap.get(MsdkConstant.PAY_ROLE_ID));
                payInfoBundle.putString(StringDecoder.decode("cm9sZV9uYW1l"), paramHashMap.get(MsdkConstant.PAY_ROLE_NAME));
                payInfoBundle.putString(StringDecoder.decode("cm9sZV9sZXZlbA=="), paramHashMap.get(MsdkConstant.PAY_ROLE_LEVEL));
                payInfoBundle.putString(StringDecoder.decode("c2VydmVyX2lk"), paramHashMap.get(MsdkConstant.PAY_SERVER_ID));
                payInfoBundle.putString(StringDecoder.decode("c2VydmVyX25hbWU="), paramHashMap.get(MsdkConstant.PAY_SERVER_NAME));
                payInfoBundle.putString(StringDecoder.decode("cGF5VHlwZQ=="), StringDecoder.decode("cXVpY2s=")); // 支付方式
                payInfoBundle.putString(StringDecoder.decode("c3RhdGU="), StringDecoder.decode("c3VjY2Vzcw==")); // 状态
                payInfoCache.put(paramHashMap.get(MsdkConstant.PAY_ORDER_NO_M), payInfoBundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Payment.getInstance().pay(mActivity, orderInfo, gameInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void detailExitGame() {
        if (QuickSDK.getInstance().isShowExitDialog()) {
            // 打开渠道退出
            Sdk.getInstance().exit(mActivity);
        } else {
            // 自行弹窗退出
            MViewUtil.showAndoridExit(mContext, new ResultCallback(){
                @Override
                public void onSuccess() {
                    getPlatformCallBack().onExitGameSuccess();
                    Sdk.getInstance().exit(mActivity);
                }

                @Override
                public void onFail(String msg) {
                    getPlatformCallBack().onExitGameFail();
                }
            });
        }
    }

    private void detailRoleCreate(HashMap<String, String> paramHashMap) {
        SdkSubmitExtendData(paramHashMap, StringDecoder.decode("Q1JFQVRF"));
    }

    private void detailRoleEnterGame(HashMap<String, String> paramHashMap) {
        SdkSubmitExtendData(paramHashMap, StringDecoder.decode("RU5URVJHQU1F"));
    }

    private void detailRoleUpgrade(HashMap<String, String> paramHashMap) {
        SdkSubmitExtendData(paramHashMap, StringDecoder.decode("VVBHUkFERQ=="));
    }

    private void detailRoleUpdate(HashMap<String, String> paramHashMap) {
        SdkSubmitExtendData(paramHashMap, StringDecoder.decode("VVBEQVRF"));
    }

    private void SdkSubmitExtendData(HashMap<String, String> paramHashMap, String event) {
        try {
            sendLog(StringDecoder.decode("UXVpY2stU0RLIOaPkOS6pOinkuiJsu+8mg==") + paramHashMap.toString());
            String roleID = getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_ID);
            String roleLevel = getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_LEVEL);
            String roleName = getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_NAME);
            String serverID = getValue(paramHashMap, MsdkConstant.SUBMIT_SERVER_ID);
            String serverName = getValue(paramHashMap, MsdkConstant.SUBMIT_SERVER_NAME);
            String timeCreate = getValue(paramHashMap, MsdkConstant.SUBMIT_TIME_CREATE);
            String vipLevel = getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_VIP);
            String balance = getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_BALANCE, StringDecoder.decode("MA=="));
            String partyName = getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_PARTYNAME, StringDecoder.decode("ZGVmYXVsdA=="));
            getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_GENDER, StringDecoder.decode("5peg"));
            String fightValue = getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_FIGHTVALUE, StringDecoder.decode("MA=="));
            getValue(paramHashMap, MsdkConstant.SUBMIT_ROLE_PROFESSION, StringDecoder.decode("5peg"));
            getValue(paramHashMap, MsdkConstant.SUBMIT_EXTRA);
            GameRoleInfo gameInfo = new GameRoleInfo();
            gameInfo.setServerID(serverID); // 游戏当前所在的游戏区服ID
            gameInfo.setServerName(serverName); // 游戏当前所在的游戏区服名称
            gameInfo.setGameRoleName(roleName); // 游戏角色名
            gameInfo.setGameRoleID(roleID); // 游戏角色ID
            gameInfo.setGameBalance(balance); // 角色游戏币余额
            gameInfo.setGameRolePower(fightValue); // 角色战力
            gameInfo.setVipLevel(vipLevel); // 游戏角色VIP等级
            gameInfo.setGameUserLevel(roleLevel); // 游戏角色等级
            gameInfo.setPartyName(partyName); // 角色所属游戏帮派
            gameInfo.setRoleCreateTime(timeCreate);
            if (event.equals(StringDecoder.decode("Q1JFQVRF"))) {
                // 此用于提交角色已创建
                User.getInstance().setGameRoleInfo(mActivity, gameInfo, true);
            } else if (event.equals(StringDecoder.decode("RU5URVJHQU1F"))) {
                // 此用于提交游戏角色进入游戏
                User.getInstance().setGameRoleInfo(mActivity, gameInfo, false);
            } else if (event.equals(StringDecoder.decode("VVBHUkFERQ=="))) {
                // 此用于提交角色升级
                User.getInstance().setGameRoleInfo(mActivity, gameInfo, false);
            } else if (event.equals(StringDecoder.decode("VVBEQVRF"))) {
                // 此用于提交角色属性改变
                User.getInstance().setGameRoleInfo(mActivity, gameInfo, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendLog(StringDecoder.decode("UXVpY2stU0RL5o+Q5Lqk6KeS6Imy5aSx6LSl"));
        }
    }

    /**
     * 使用渠道token向自有服务器登录
     */
    public void toMyServerLogin(String token, String uid) {
        // 如果登录SDK渠道成功
        if (!TextUtils.isEmpty(token)) {
            // 平台登录成功处理
            postEventPlatformLoginSuccess();
            // 向服务器请求登录
            HashMap<String, String> paramsMaps = new HashMap<>();
            paramsMaps.put(StringDecoder.decode("dG9rZW4="), token);
            paramsMaps.put(StringDecoder.decode("dWlk"), uid);
            paramsMaps.put(StringDecoder.decode("Y2hhbm5lbF9jb2Rl"), String.valueOf(Extend.getInstance().getChannelType()));
            MReqPublic.mLogin(mContext, mapToJson(paramsMaps),
                    new HttpCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                            mLoginSuccess(msg, new MLoginCallback() {
                                @Override
                                public void onSuccess(Bundle mLoginBundle) {
                                    sendLog(StringDecoder.decode("55m75b2V6L+U5Zue5pWw5o2u") + mLoginBundle.toString());
                                    handleLoginAndSwitchCallbackBundle(isPlatformSwitch, mLoginBundle);
                                }

                                @Override
                                public void onFail(String msg) {
                                    handleLoginAndSwitchCallbackFail(isPlatformSwitch, msg);
                                }

                                @Override
                                public void onSwitch() {

                                }
                            });
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            handleLoginAndSwitchCallbackFail(isPlatformSwitch, msg);
                        }
                    }, false);
        } else {
            handleLoginAndSwitchCallbackFail(isPlatformSwitch, StringDecoder.decode("55m75b2V5aSx6LSlLOa4oOmBk3Rva2Vu5Li656m6"));
        }
    }

    private void initNotifier() {
        // 初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // QuickSDK初始化成功的回调。
                getPlatformCallBack().onInitSuccess();
            }

            @Override
            public void onFailed(String code, String message) {
                // QuickSDK初始化失败回调。
                getPlatformCallBack().onInitFail(code);
            }
        });
        // 登录回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // #登录成功
                sendLog(StringDecoder.decode("UXVpY2stU0RL55m75b2V5oiQ5Yqf"));
                toMyServerLogin(userInfo.getToken(), userInfo.getUID());
            }

            @Override
            public void onFailed(String message, String message1) {
                handleLoginAndSwitchCallbackFail(isPlatformSwitch, message);
            }

            @Override
            public void onCancel() {
                // 登录取消
                getPlatformCallBack().onLoginFail(MsdkConstant.CALLBACK_LOGIN_CANCEL);
            }
        });

        // 注销登录回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // #注销成功
                // #特殊操作，如果是登录切换，就重新登录SDK
                if (System.currentTimeMillis() - switchTime < 500) {
                    User.getInstance().login(mActivity);
                } else {
                    // #正常注销成功
                    getPlatformCallBack().onLogoutSuccess();
                }
            }

            @Override
            public void onFailed(String message, String message1) {
                getPlatformCallBack().onLogoutFail(message);
            }
        });
        // 切换账号回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo info) {
                // 切换账号成功回调
                sendLog(StringDecoder.decode("UXVpY2stU0RLbVVzZXJTd2l0Y2g="));
                isPlatformSwitch = true;
                toMyServerLogin(info.getToken(), info.getUID());
            }

            @Override
            public void onFailed(String message, String message1) {
                handleLoginAndSwitchCallbackFail(true, message);
            }

            @Override
            public void onCancel() {
                handleLoginAndSwitchCallbackCancel(true);
            }
        });

        // 充值回调
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // QuickSDK支付成功的回调。
                sendLog(StringDecoder.decode("UXVpY2stU0RL5rig6YGT5pSv5LuY5oiQ5YqfIHNka09yZGVySUQgPSA=") + sdkOrderID + StringDecoder.decode("IGNwT3JkZXJJRCA9IA==") + cpOrderID);
                if (payInfoCache.containsKey(cpOrderID)) {
                    try {
                        Bundle bundle = payInfoCache.get(cpOrderID);
                        payInfoCache.remove(cpOrderID);
                        getPlatformCallBack().onPaySuccess(bundle == null ? new Bundle() : bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String sdkOrderID, String cpOrderID, String extrasParams) {
                // QuickSDK支付失败的回调。
                sendLog(StringDecoder.decode("UXVpY2stU0RL5rig6YGT5pSv5LuY5aSx6LSl77ya") + cpOrderID);
                getPlatformCallBack().onPayFail(StringDecoder.decode("5rig6YGT5pSv5LuY5aSx6LSl77ya") + cpOrderID);
                try {
                    payInfoCache.remove(cpOrderID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(String cpOrderID) {
                // QuickSDK支付取消的回调
                sendLog(StringDecoder.decode("UXVpY2stU0RL5rig6YGT5pSv5LuY5aSx6LSl77yaY2FuY2Vs"));
                getPlatformCallBack().onPayFail(StringDecoder.decode("5rig6YGT5pSv5LuY5aSx6LSl77yaY2FuY2Vs"));
                try {
                    payInfoCache.remove(cpOrderID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 退出回调
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // #退出成功
                getPlatformCallBack().onExitGameSuccess();
            }

            @Override
            public void onFailed(String message, String message1) {
                getPlatformCallBack().onExitGameFail();
            }
        });
    }

    private String getValue(Map<String, String> map, String key) {
        return getValue(map, key, StringDecoder.decode(""));
    }

    private String getValue(Map<String, String> map, String key, String defaultValue) {
        if (map != null && map.containsKey(key)) {
            String value = map.get(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return defaultValue;
    }
}
