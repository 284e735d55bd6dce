package com.pelmetia.sdkDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import com.dorrevik.Dorrevik;
import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.activity.SYPayActivity;
import com.pelmetia.sdk.open.SYSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import start.Runner;

/** The SY demo's jobs, each from the demo's start as a user runs it, against the local SY server. */
@RunWith(RobolectricTestRunner.class)
public class DemoJobsTest {

    @After
    public void reset() {
        Dorrevik.setTestPaid(false);
        SDKConfing.TEST_MODE = false;
    }

    private static Runner loggedIn() {
        return Runner.start(SplashActivity.class).perform("click:to_login;tap:登录");
    }

    @Test
    public void initLoginRoleFloatAndDorrevikLogout() {
        Runner r = Runner.start(SplashActivity.class);
        assertTrue(r.saw("TOAST 初始化成功"));
        r.perform("click:roleBt;click:switchAccount;click:floating");
        assertEquals(3, r.count("TOAST 请先登录！"));

        r.perform("click:to_login;tap:登录");
        assertTrue(r.saw("/sy/login"));
        assertTrue(r.saw("TOAST 登录成功"));

        r.perform("click:roleBt");
        assertTrue(r.saw("/sy/get_user_info"));
        assertTrue(r.saw("TOAST 设置角色信息成功"));

        r.perform("click:floating");
        assertEquals(View.VISIBLE, r.activity().findViewById(R.id.floatingTv).getVisibility());
        assertTrue(r.saw("SYSDK: showFloatWindow"));

        r.perform("tap:Dorrevik;tap:注销");
        assertTrue(r.saw("TOAST 注销成功"));
        r.perform("click:roleBt");
        assertEquals(4, r.count("TOAST 请先登录！"));
    }

    @Test
    public void loginCancelledOrFailedInTheChannelDialog() {
        Runner r = Runner.start(SplashActivity.class).perform("click:to_login;tap:取消");
        assertTrue(r.saw("TOAST 登录取消"));
        r.perform("click:to_login;tap:失败");
        assertTrue(r.saw("TOAST 登录失败"));
        assertFalse(r.saw("/sy/login"));
    }

    @Test
    public void payStaysUnpaidUnlessTheChannelPaid() {
        Runner r = loggedIn().perform("click:to_pay");
        assertTrue(r.saw("/sy/create_order"));
        assertTrue(r.saw("DIALOG \"Dorrevik 支付\""));
        r.perform("tap:支付");
        assertTrue(r.saw("TOAST 支付失败"));
        r.perform("click:to_pay;tap:取消");
        assertTrue(r.saw("TOAST 支付取消"));

        Dorrevik.setTestPaid(true);
        r.perform("click:to_pay;tap:支付");
        assertTrue(r.saw("TOAST 支付成功"));
    }

    @Test
    public void exitCancelledOrConfirmed() {
        Runner r = Runner.start(SplashActivity.class).perform("back");
        assertTrue(r.saw("DIALOG \"Dorrevik 退出\""));
        r.perform("tap:取消");
        assertTrue(r.saw("TOAST 退出失败"));

        r.exits("back;tap:退出");
        r.settle();
        assertTrue(r.saw("TOAST 退出成功"));
    }

    @Test
    public void lifecycleReachesTheChannel() {
        Runner r = Runner.start(SplashActivity.class);
        assertTrue(r.saw("Dorrevik: onStart") && r.saw("Dorrevik: resume"));
        int inits = r.count("third api param");
        r.top().pause().stop().restart().resume().configurationChange(new Configuration()).pause().stop().destroy();
        r.settle();
        for (String call : new String[]{"pause", "onStop", "onRestart", "destroy"}) {
            assertTrue(call, r.saw("Dorrevik: " + call));
        }
        assertEquals("onConfigurationChanged inits the channel again", 2 * inits, r.count("third api param"));
    }

    /** Test mode (as the QuickSDK adapter starts it): the SY SDK's own login, register, real-name and pay screens. */
    @Test
    public void testModeScreens() {
        Runner r = Runner.start(SplashActivity.class);
        SYSDK.getInstance().initSdkTestMode(r.activity(), true, true);
        String name = "u" + System.nanoTime();

        r.perform("click:to_login;tap:注册账号;input:sy_register_name=" + name + ";input:sy_register_pwd=secret1;tap:注册");
        assertTrue(r.saw("/sy/register"));
        r.perform("input:sy_certification_name=张三;input:sy_certification_number=110101199003070011;click:sy_certification_submit");
        assertTrue(r.saw("TOAST 实名认证成功"));
        assertTrue(r.saw("TOAST 登录成功"));

        r.perform("click:to_logout");
        assertTrue(r.saw("TOAST 注销成功"));
        r.perform("click:to_login;input:sy_login_name=" + name + ";input:sy_login_pwd=wrong;click:sy_login_submit");
        assertTrue(r.saw("TOAST 账号或密码错误"));
        r.perform("input:sy_login_pwd=secret1;click:sy_login_submit");
        assertEquals(2, r.count("TOAST 登录成功"));

        r.perform("click:to_pay;input:sy_pay_money=6;click:sy_pay_submit");
        assertTrue(r.saw("/sy/pay_order"));
        assertEquals(SYPayActivity.class, r.activity().getClass());
        r.perform("click:sy_pay_rl_back");
        assertEquals(MainActivity.class, r.activity().getClass());

        r.perform("back");
        assertTrue(r.saw("TOAST 退出成功"));
    }
}
