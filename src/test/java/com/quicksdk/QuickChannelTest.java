package com.quicksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.activity.SYPayActivity;
import com.pelmetia.sdk.open.SYSDK;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.shuyouyouxi.AdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import start.Runner;

/** The QuickSDK channel jobs, driven through the QuickSDK API as QuickMSDK drives it: stand-in -> shuyouyouxi adapter -> SYSDK (test mode) -> SY server. */
@RunWith(RobolectricTestRunner.class)
public class QuickChannelTest {

    private final List<String> results = new ArrayList<>();
    private Runner r;
    private Activity act;

    @After
    public void reset() {
        SDKConfing.TEST_MODE = false;
    }

    private void init() {
        r = Runner.start(Activity.class);
        act = r.activity();
        QuickSDK q = QuickSDK.getInstance();
        q.setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                results.add("init");
            }

            public void onFailed(String m, String t) {
                results.add("init failed");
            }
        });
        q.setLoginNotifier(loginNotifier("login"));
        q.setSwitchAccountNotifier(loginNotifier("switch"));
        q.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                results.add("logout");
            }

            public void onFailed(String m, String t) {
                results.add("logout failed");
            }
        });
        q.setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderId, String cpOrderId, String extras) {
                results.add("paid " + cpOrderId);
            }

            public void onFailed(String cpOrderId, String msg, String t) {
                results.add("pay failed " + cpOrderId + " " + msg);
            }

            public void onCancel(String cpOrderId) {
                results.add("pay cancelled");
            }
        });
        q.setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                results.add("exit");
            }

            public void onFailed(String m, String t) {
                results.add("exit failed");
            }
        });
        Sdk.getInstance().onCreate(act);
        Sdk.getInstance().init(act, "10010001", "quick_product_key");
        r.settle();
    }

    private SwitchAccountNotifier loginNotifier(final String name) {
        return new SwitchAccountNotifier() {
            public void onSuccess(UserInfo u) {
                results.add(name + " " + u.getToken());
            }

            public void onFailed(String m, String t) {
                results.add(name + " failed " + m);
            }

            public void onCancel() {
                results.add(name + " cancelled");
            }
        };
    }

    private String login() {
        String name = "q" + System.nanoTime();
        User.getInstance().login(act);
        r.settle().perform("tap:注册账号;input:sy_register_name=" + name + ";input:sy_register_pwd=secret1;tap:注册")
                .perform("input:sy_certification_name=李四;input:sy_certification_number=11010119900307001X;click:sy_certification_submit");
        return name;
    }

    @Test
    public void initLoginSwitchLogoutAndExit() {
        init();
        assertEquals("init", results.get(0));
        String name = login();
        assertTrue(User.getInstance().isLogin(act));
        assertEquals("login " + new AdapterFactory().adtUser().getUserInfo(act).getToken(), results.get(1));

        SYSDK.getInstance().switchAccount(act);
        r.settle().perform("input:sy_login_name=" + name + ";input:sy_login_pwd=secret1;click:sy_login_submit");
        assertEquals("logout", results.get(2));
        assertEquals("switch " + new AdapterFactory().adtUser().getUserInfo(act).getToken(), results.get(3));
        assertTrue(!results.get(3).endsWith(results.get(1).substring(6)));

        User.getInstance().logout(act);
        r.settle();
        Sdk.getInstance().exit(act);
        assertEquals("[logout, exit]", results.subList(4, 6).toString());
        assertTrue(!QuickSDK.getInstance().isShowExitDialog());
    }

    @Test
    public void roleLevelReachesTheSySdkUnderEitherName() {
        init();
        login();
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("7");
        role.setServerName("七区");
        role.setGameRoleID("r7");
        role.setGameRoleName("剑客");
        role.setGameUserLevel("42");
        User.getInstance().setGameRoleInfo(act, role, true);
        r.settle();
        assertTrue(r.saw("roleLevel=42"));
        assertTrue(r.saw("/sy/get_user_info"));
    }

    @Test
    public void payOpensTheSyCashierOrReportsTheRefusal() {
        init();
        login();
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setGoodsName("月卡");
        order.setAmount(30);
        order.setCount(1);
        GameRoleInfo role = new GameRoleInfo();
        role.setServerName("一区");
        role.setGameRoleName("剑客");
        Payment.getInstance().pay(act, order, role);
        r.settle().perform("input:sy_pay_money=30;click:sy_pay_submit");
        assertEquals(SYPayActivity.class, r.activity().getClass());
        r.perform("click:sy_pay_rl_back");

        Payment.getInstance().pay(act, order, role);
        r.settle().perform("input:sy_pay_money=0;click:sy_pay_submit");
        String failed = results.get(results.size() - 1);
        assertTrue(failed, failed.startsWith("pay failed cp-1 ") && failed.endsWith("金额错误"));
    }

    @Test
    public void lifecycleAndExtendFunctions() throws Exception {
        init();
        Sdk.getInstance().onPause(act);
        Sdk.getInstance().onStop(act);
        Sdk.getInstance().onRestart(act);
        r.settle();
        assertTrue(r.saw("SYSDK: onPause") && r.saw("SYSDK: onRestart") && r.saw("Dorrevik: onStop"));

        login();
        IExtendAdapter extend = new AdapterFactory().adtExtend();
        assertTrue(extend.isFunctionSupported(105) && !extend.isFunctionSupported(1));
        final List<Object> verified = new ArrayList<>();
        extend.callFunctionWithParamsCallBack(act, 105, new BaseCallBack() {
            public void onSuccess(Object o) {
                verified.add(o);
            }
        });
        JSONObject info = (JSONObject) verified.get(0);
        assertEquals(new AdapterFactory().adtUser().getUserInfo(act).getUID(), info.getString("uid"));
        assertEquals(0, info.getInt("age"));
    }
}
