package com.veltevio.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;

import com.torvato.channel.quick.SplashActivity;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.m.utils.SdkInitializer;
import com.torvato.sdk.model.GameConfigLoader;
import com.veltevio.flplatform.core.Config;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import start.Runner;

/** The game's jobs through the Quick channel, each from the game's start as a user runs it, against the local servers. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    private static final String PAY = "{\"money\":\"6\",\"order_no\":\"G%s\",\"order_name\":\"60元宝\",\"role_id\":\"r1\","
            + "\"role_name\":\"hero\",\"role_level\":\"10\",\"server_id\":\"s1\",\"server_name\":\"一区\",\"order_ext\":\"ext\"}";

    @After
    public void reset() {
        Runner.server().torvato.update = null;
        // the app's config, read once per process; each test's app has new preferences
        ReflectionHelpers.setStaticField(GameConfigLoader.class, "cachedBean", null);
    }

    /** Starts the game and logs in through the SY login dialog with a new SY account. */
    private static Runner loggedIn() {
        String name = "u" + System.nanoTime();
        return Runner.start(SplashActivity.class).perform("msg:200:x;tap:注册账号;input:sy_register_name=" + name
                + ";input:sy_register_pwd=secret1;tap:注册;input:sy_certification_name=张三;"
                + "input:sy_certification_number=110101199003070011;click:sy_certification_submit");
    }

    @Test
    public void initThenBadSignRefused() {
        Runner r = Runner.start(SplashActivity.class);
        assertTrue(r.saw("channel.shuyouyouxi: onApplicationInit"));
        assertEquals("1001", SdkInitializer.sdkProperties.getProperty("gid"));
        assertTrue(r.saw("/sdk/sy/init : {\"code\":200"));
        assertTrue(r.saw("channel.shuyouyouxi: init successed"));
        assertTrue(r.saw("Game: onInitSuccess"));

        IFoxMsdkCallback game = ReflectionHelpers.getField(ReflectionHelpers.getField(IFoxMsdk.getInstance().platform, "callback"), "callback");
        try {
            IFoxMsdk.getInstance().doInit(r.activity(), "wrong_key", game);
            r.settle();
            assertTrue(r.saw("/sdk/sy/init : {\"code\":403"));
            assertTrue(r.saw("Game: onInitFail 签名错误"));
        } finally {
            GameInfo.setGameKey(r.activity(), MainActivity.GAME_KEY);
        }
    }

    @Test
    public void login() {
        Runner r = loggedIn();
        assertTrue(r.saw("SYSDK: login"));
        String token = r.lines.stream().filter(l -> l.contains("Game: onLoginSuccess Bundle[{token=")).findFirst().get()
                .replaceAll(".*token=([0-9a-f]+).*", "$1");
        assertTrue(r.saw("/sdk/login/partner : {\"code\":200") && r.saw("\"access_token\":\"" + token + "\""));
        assertTrue(r.saw("/sdk/bind/idConf?access_token=" + token));
    }

    @Test
    public void logout() {
        Runner r = loggedIn().perform("msg:201:x");
        assertTrue(r.saw("SYSDK: logout"));
        assertTrue(r.saw("Game: onLogoutSuccess"));
    }

    @Test
    public void switchAccount() {
        Runner r = loggedIn().perform("msg:202:x");
        assertTrue(r.saw("SYSDK: logout"));
        assertEquals(2, r.count("show SYLoginDialog"));
        r.perform("tap:注册账号;input:sy_register_name=s" + System.nanoTime() + ";input:sy_register_pwd=secret1;tap:注册;"
                + "input:sy_certification_name=李四;input:sy_certification_number=110101199003070011;click:sy_certification_submit");
        assertEquals(2, r.count("/sdk/login/partner body"));
        assertTrue(r.saw("Game: onUserSwitchSuccess Bundle[{token="));
    }

    @Test
    public void pay() {
        Runner r = loggedIn().perform("msg:210:" + String.format(PAY, System.nanoTime()));
        assertTrue(r.saw("/sdk/order/create : {\"code\":200"));
        assertTrue(r.saw("SYSDK: pay"));
        r.perform("input:sy_pay_money=6;click:sy_pay_submit");
        assertTrue(r.saw("/sy/pay_order"));
        assertEquals("SYPayActivity", r.activity().getClass().getSimpleName());
    }

    @Test
    public void payParametersChecked() {
        Runner r = loggedIn().perform("msg:210:{\"money\":\"6\",\"order_no\":\"G1\",\"order_name\":\"60元宝\"}");
        assertTrue(r.saw("Game: onPayFail 支付参数为空"));
        assertFalse(r.saw("/sdk/order/create"));
    }

    @Test
    public void roleLogs() {
        Runner r = loggedIn();
        String role = "\"role_id\":\"r1\",\"role_name\":\"hero\",\"role_level\":\"1\",\"server_id\":\"s1\",\"server_name\":\"一区\","
                + "\"role_createtime\":\"1700000000\"";
        for (String action : new String[]{"roleCreate", "roleEnterGame", "roleLevelUp", "roleChangeName", "serverSelect"}) {
            r.perform("msg:230:{\"action\":\"" + action + "\"," + role + "}");
        }
        assertEquals(5, r.count("/log/role : {\"code\":200"));
        assertEquals(4, r.count("SYSDK: submitRoleInfo"));
    }

    @Test
    public void exit() {
        Runner r = Runner.start(SplashActivity.class).perform("msg:180:x");
        assertTrue(r.saw("DIALOG \"退出游戏\""));
        r.perform("tap:确定");
        assertTrue(r.saw("Game: onExitGameSuccess"));
        assertTrue(r.saw("SYSDK: onDestroy"));
    }

    @Test
    public void lifecycleReachesSysdk() {
        Runner r = Runner.start(SplashActivity.class);
        r.top().pause().stop().restart().start().resume().newIntent(new Intent()).pause().stop().destroy();
        r.settle();
        for (String call : new String[]{"onPause", "onStop", "onRestart", "onStart", "onResume", "onDestroy"}) {
            assertTrue(call, r.saw("SYSDK: " + call));
        }
        assertTrue(r.saw("channel.shuyouyouxi: onNewIntent"));
    }

    @Test
    public void unpaidOrderKeepsPollingUntilPaid() throws Exception {
        String orderNo = "G" + System.nanoTime();
        Runner r = loggedIn().perform("msg:210:" + String.format(PAY, orderNo.substring(1)) + ";wait:25000");
        assertEquals(0, r.count("/sdk/order/query :"));
        r.perform("wait:5000");
        assertEquals(1, r.count("\"play\":0"));
        r.perform("wait:60000");
        assertEquals(2, r.count("\"play\":0"));
        Runner.server().torvato.markPaid(orderNo);
        r.perform("wait:120000");
        assertTrue(r.saw("\"play\":1"));
        assertTrue(r.saw("支付成功"));
    }

    @Test
    public void updateDialogFromInit() throws Exception {
        Runner.server().torvato.update = new JSONObject().put("state", "0").put("desc", "新版本").put("url", "http://127.0.0.1/game.apk");
        Runner r = Runner.start(SplashActivity.class);
        assertTrue(r.saw("新版本"));
        assertTrue(r.saw("Game: onInitSuccess"));
    }

    @Test
    public void repeatedCallsWithin500msDropped() {
        Runner r = Runner.start(SplashActivity.class);
        send(r, Config.MSG_GO_LOGIN, "x");
        send(r, Config.MSG_GO_LOGIN, "x");
        r.settle();
        assertTrue(r.saw("玩家快速点击了"));
        assertEquals(1, r.count("show SYLoginDialog"));
    }

    /** Sends a page message to the game without letting time pass. */
    private static void send(Runner r, int what, Object data) {
        for (Field f : MainActivity.class.getDeclaredFields()) {
            if (Handler.class.isAssignableFrom(f.getType())) {
                ((Handler) ReflectionHelpers.getField(r.activity(), f.getName())).obtainMessage(what, data).sendToTarget();
                return;
            }
        }
    }
}
