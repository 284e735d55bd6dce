package com.veltevio.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torvato.channel.quick.SplashActivity;
import com.torvato.sdk.confuse.auth.HeartbeatManager;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.m.utils.SdkInitializer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import start.Runner;

/**
 * Real-name check, heartbeat, play time and age checks (issue 9) in own-login mode, each from the game's start as a
 * user runs it. Anti-addiction (ini apkStatus=1) is switched on where a test says so, as the game's ini would.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {

    private static final String[] ANSWERS = {"idConf", "idAuth", "idInfo", "heartbeat"};
    private static final String BEAT = "/sdk/heartbeat body:";

    private String apkStatus;

    @Before
    public void ownLogin() {
        Runner.server().torvato.ownLogin = true;
    }

    @After
    public void reset() {
        Runner.server().torvato.ownLogin = false;
        for (String answer : ANSWERS) {
            Runner.server().torvato.settings.remove(answer);
        }
        HeartbeatManager.release();
        if (apkStatus != null) {
            SdkInitializer.sdkProperties.setProperty("apkStatus", apkStatus);
        }
    }

    private static void set(String answer, String json) throws Exception {
        Runner.server().torvato.settings.put(answer, new JSONObject(json));
    }

    /** The game's start; antiAddiction: the game ships ini apkStatus=1. */
    private Runner start(boolean antiAddiction) {
        Runner r = Runner.start(SplashActivity.class);
        if (antiAddiction) {
            apkStatus = SdkInitializer.sdkProperties.getProperty("apkStatus");
            SdkInitializer.sdkProperties.setProperty("apkStatus", "1");
        }
        return r;
    }

    @Test
    public void realNameCheckGivesTheGameANewTokenThatReplacesTheOld() throws Exception {
        set("idConf", "{\"need_auth\":true}");
        Runner r = start(false).perform(OwnLoginJobsTest.register("rname01", "secret1"));
        assertTrue(r.saw("实名认证 账号 rname01 [提交认证][关闭]"));
        assertFalse(r.saw("Game: onLoginSuccess"));
        String old = GameInfo.getUserToken(r.activity());

        r.perform("web:提交认证;msg:210:" + String.format(OwnLoginJobsTest.ORDER, "G-rn-1"));
        String token = GameInfo.getUserToken(r.activity());
        assertNotEquals(old, token);
        assertTrue(r.saw("Game: onLoginSuccess Bundle[{loginType=account, is_reg=true, token=" + token + "}]"));
        assertTrue(r.saw("/sdk/order/create body:") && r.saw("access_token=" + token + "&ro"));
        assertTrue(r.saw("收银台 订单"));
    }

    @Test
    public void enterGameFalseShowsTheTipsAndStops() throws Exception {
        set("idConf", "{\"need_auth\":true}");
        set("idAuth", "{\"enter_game\":false,\"error_msg\":\"身份信息与账号不符\"}");
        Runner r = start(false).perform(OwnLoginJobsTest.register("rname02", "secret1"));
        String token = GameInfo.getUserToken(r.activity());
        r.perform("web:提交认证");
        assertTrue(r.saw("DIALOG \"提示\" \"身份信息与账号不符\" [确定]"));
        assertEquals(token, GameInfo.getUserToken(r.activity()));

        set("idConf", "{\"enter_game\":false,\"msg\":\"服务器维护中\"}");
        r = start(false).perform("msg:200:x;wait:2000");
        assertTrue(r.saw("DIALOG \"提示\" \"服务器维护中\" [确定]"));
        assertFalse(r.saw("Game: onLoginSuccess"));
        r.exits("tap:确定");
    }

    @Test
    public void heartbeatPostsEveryStepAndEnterGameFalseEndsThePlay() throws Exception {
        set("idConf", "{\"heartbeat\":{\"step\":1}}");
        Runner r = start(true).perform(OwnLoginJobsTest.register("rbeat01", "secret1") + ";wait:60000");
        assertEquals(1, r.count(BEAT));
        assertTrue(r.saw(BEAT + " access_token=" + GameInfo.getUserToken(r.activity()) + "&"));

        set("heartbeat", "{\"enter_game\":false}");
        r.perform("wait:60000");
        assertEquals(2, r.count(BEAT));
        assertTrue(r.saw("DIALOG \"未成年人防沉迷提示\""));
        r.exits("tap:离开游戏");
    }

    @Test
    public void heartbeatStopsOnLogout() throws Exception {
        set("idConf", "{\"heartbeat\":{\"step\":1}}");
        Runner r = start(false).perform(OwnLoginJobsTest.register("rbeat02", "secret1") + ";wait:60000;msg:201:x;wait:180000");
        assertTrue(r.saw("Game: onLogoutSuccess"));
        assertEquals(1, r.count(BEAT));
    }

    @Test
    public void minorGetsTheRemainingTimeNoticeAfterLogin() throws Exception {
        set("idInfo", "{\"age\":15}");
        Runner r = start(true).perform(OwnLoginJobsTest.register("rplay01", "secret1"));
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 21) {
            assertTrue(r.saw("DIALOG \"未成年人防沉迷提示\""));
            return;
        }
        assertTrue(r.saw("DIALOG \"您目前为未成年人账号，已被纳入防沉迷系统。本游戏仅在每周五、周六、周日和法定节假日每日20时至21时向未成年人提供1小时游戏服务。您今日游戏剩余时间"));
        assertFalse(r.saw("Game: onLoginSuccess"));
        r.perform("tap:确定");
        assertTrue(r.saw("Game: onLoginSuccess"));
        assertTrue(r.saw("POPUP \"剩余游戏时间："));
    }

    @Test
    public void ageTipsBeforePayByAgeBand() throws Exception {
        Runner r = start(true).perform(OwnLoginJobsTest.register("rage01", "secret1"));
        String[][] bands = {{"7", "本游戏不为未满8周岁的用户提供充值服务", "0"}, {"15", "8周岁以上未满16周岁的用户单次充值不得超过50元", "1"},
                {"17", "16周岁以上未满18周岁的用户单次充值不得超过100元", "2"}, {"18", null, "3"}};
        for (String[] band : bands) {
            set("idInfo", "{\"age\":" + band[0] + "}");
            r.perform("msg:210:" + String.format(OwnLoginJobsTest.ORDER, "G-age-" + band[0]));
            if (band[1] != null) {
                assertTrue(band[0], r.saw("DIALOG \"根据《关于防止未成年人沉迷网络游戏的通知》，" + band[1]));
                r.perform("tap:确定");
            }
            assertEquals(band[0], Integer.parseInt(band[2]), r.count("/sdk/order/create body:"));
            if (!band[2].equals("0")) {
                r.perform("web:取消");
            }
        }
    }
}
