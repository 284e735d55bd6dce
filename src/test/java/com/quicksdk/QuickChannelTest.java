package com.quicksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.activity.SYPayActivity;
import com.quicksdk.apiadapter.shuyouyouxi.AdapterFactory;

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

    private Runner r;

    @After
    public void reset() {
        SDKConfing.TEST_MODE = false;
    }

    /** The notifiers' results so far. */
    private List<String> results() {
        List<String> out = new ArrayList<>();
        for (String l : r.lines) {
            if (l.startsWith("QUICK ")) {
                out.add(l.substring(6));
            }
        }
        return out;
    }

    private String token() {
        return new AdapterFactory().adtUser().getUserInfo(r.activity()).getToken();
    }

    private String login() {
        String name = "q" + System.nanoTime();
        r.perform("quick:login;tap:注册账号;input:sy_register_name=" + name + ";input:sy_register_pwd=secret1;tap:注册")
                .perform("input:sy_certification_name=李四;input:sy_certification_number=11010119900307001X;click:sy_certification_submit");
        return name;
    }

    @Test
    public void initLoginSwitchLogoutAndExit() {
        r = Runner.startQuick();
        assertEquals("[init]", results().toString());
        String name = login();
        assertTrue(User.getInstance().isLogin(r.activity()));
        assertEquals("login " + token(), results().get(1));

        r.perform("quick:switch;input:sy_login_name=" + name + ";input:sy_login_pwd=wrong1;click:sy_login_submit");
        assertEquals(3, results().size());
        r.perform("input:sy_login_pwd=secret1;click:sy_login_submit");
        assertEquals("logout", results().get(2));
        assertEquals("login " + token(), results().get(3));
        assertTrue(!results().get(3).equals(results().get(1)));

        r.perform("quick:logout;quick:exit");
        assertEquals("[logout, exit]", results().subList(4, 6).toString());
        assertTrue(!QuickSDK.getInstance().isShowExitDialog());
    }

    @Test
    public void roleLevelReachesTheSySdkUnderEitherName() {
        r = Runner.startQuick();
        login();
        r.perform("quick:role:{\"serverID\":\"7\",\"serverName\":\"七区\",\"gameRoleID\":\"r7\",\"gameRoleName\":\"剑客\",\"gameUserLevel\":\"42\",\"create\":true}");
        assertTrue(r.saw("roleLevel=42"));
        assertTrue(r.saw("/sy/get_user_info"));
    }

    @Test
    public void payOpensTheSyCashierOrReportsTheRefusal() {
        r = Runner.startQuick();
        login();
        String pay = "quick:pay:{\"cpOrderID\":\"cp-1\",\"goodsName\":\"月卡\",\"amount\":30,\"count\":1,\"serverName\":\"一区\",\"gameRoleName\":\"剑客\"}";
        r.perform(pay + ";input:sy_pay_money=30;click:sy_pay_submit");
        assertEquals(SYPayActivity.class, r.activity().getClass());
        r.perform("click:sy_pay_rl_back");

        r.perform(pay + ";input:sy_pay_money=0;click:sy_pay_submit");
        String failed = results().get(results().size() - 1);
        assertTrue(failed, failed.startsWith("pay failed cp-1 ") && failed.endsWith("金额错误"));
    }

    @Test
    public void lifecycleAndExtendFunctions() {
        r = Runner.startQuick().perform("quick:pause;quick:stop;quick:restart");
        assertTrue(r.saw("SYSDK: onPause") && r.saw("SYSDK: onRestart") && r.saw("Dorrevik: onStop"));

        login();
        r.perform("quick:extend:105;quick:extend:1");
        String verified = results().get(results().size() - 2);
        assertTrue(verified, verified.startsWith("extend 105 {\"uid\":\"" + new AdapterFactory().adtUser().getUserInfo(r.activity()).getUID() + "\",\"age\":0,"));
        assertEquals("extend 1 not supported", results().get(results().size() - 1));
    }
}
