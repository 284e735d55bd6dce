package com.veltevio.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvato.channel.quick.SplashActivity;
import com.torvato.sdk.confuse.bridge.GameListManager;
import com.torvato.sdk.framework.web.SdkWebDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import start.Runner;

/**
 * The msdk's web pages (SdkWebDialog, SdkWebActivity) and its own ads and game list, each from the game's start:
 * pages the init and login answers open, the page timeout and its retries, no network, ads without an ad module.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {

    private static final String ROLE = "\"role_id\":\"r1\",\"role_name\":\"hero\",\"role_level\":\"1\",\"server_id\":\"s1\","
            + "\"server_name\":\"一区\",\"role_createtime\":\"1700000000\"}";

    private Runner r;

    @After
    public void reset() {
        if (r != null) {
            r.act("device:mobile");
        }
        for (String answer : new String[]{"init", "login", "advList", "gameConf", "gameConfV2"}) {
            Runner.server().torvato.settings.remove(answer);
        }
        Runner.server().torvato.ownLogin = false;
        ReflectionHelpers.setStaticField(GameListManager.class, "config", new JSONObject());
    }

    private static void set(String answer, String json) throws Exception {
        Runner.server().torvato.settings.put(answer, new JSONObject(json));
    }

    private static String page(String name) {
        return Runner.server().url + "/sdk/page/" + name;
    }

    /** Init's notice page holds the init until the user closes it; a login answer's dialog opens its page. */
    @Test
    public void noticePagesOpenFromInitAndLoginAnswers() throws Exception {
        Runner.server().torvato.ownLogin = true;
        set("init", "{common:{initDialog:{state:1,url:'" + page("notice") + "',back:'1'}}}");
        set("login", "{dialog:{state:1,url:'" + page("notice") + "',back:'2'}}");
        r = Runner.start(SplashActivity.class);
        assertTrue(r.saw("PAGE " + page("notice") + "?"));
        assertFalse(r.saw("Game: onInitSuccess"));
        r.perform("web:知道了");
        assertTrue(r.saw("Game: onInitSuccess"));
        r.perform("msg:200:x;click:llLoginFast;wait:1000;click:ivAgreement;click:btnNext;wait:1000");
        assertTrue(r.saw("Game: onLoginSuccess"));
        assertEquals(2, r.count("PAGE " + page("notice") + "?"));
    }

    /** A page that does not answer in 8 s is loaded again, three loads in all; then the toast, and the dialog closes. */
    @Test
    public void slowPageIsRetriedThenClosed() throws Exception {
        set("init", "{common:{initDialog:{state:1,url:'" + page("slow") + "',back:'1'}}}");
        r = Runner.start(SplashActivity.class).perform("wait:8000;wait:8000");
        assertFalse(r.saw("TOAST"));
        r.perform("wait:8000;wait:1000");
        assertEquals(3, r.count("PAGE " + page("slow") + "?"));
        assertEquals(3, r.count("myWeb timeout.."));
        assertTrue(r.saw("TOAST 当前无网络连接，即将关闭.."));
        assertTrue(r.saw("Game: onInitSuccess"));
        assertFalse(r.topDialog() instanceof SdkWebDialog);
    }

    /** With the network off a page is not loaded: the toast, and the page's activity closes. */
    @Test
    public void pageWithoutNetworkToastsAndCloses() {
        Runner.server().torvato.ownLogin = true;
        r = Runner.start(SplashActivity.class).perform("msg:200:x;device:offline;tap:《使用协议》;wait:1000");
        assertTrue(r.saw("TOAST 当前无网络连接，即将关闭.."));
        assertFalse(r.saw("PAGE " + page("agreement")));
        assertEquals(MainActivity.class, r.activity().getClass());
    }

    /** The ads config from the adv list answer; with no ad module the game's load and show ads get code 2. */
    @Test
    public void adsAnswerCode2WithoutAdModule() throws Exception {
        set("advList", "{channel_adv:{reward:{rule:{'3':1},data:{'3':{is_third:3,app_id:'tt1'}}}}}");
        r = Runner.start(SplashActivity.class).perform("msg:280:{\"scenes\":\"reward\"};msg:290:{\"scenes\":\"reward\"}");
        assertEquals(2, r.count("Game: onAdResult {\"code\":2,\"msg\":\"未加载该广告sdk\"}"));
    }

    /** Game list on (gameConfV2 status 1): shown on roleCreate and after; closing the page turns it off. */
    @Test
    public void gameListShowsOnRoleUntilClosed() throws Exception {
        set("gameConfV2", "{status:1}");
        r = Runner.start(SplashActivity.class).perform("msg:230:{\"action\":\"roleCreate\"," + ROLE
                + ";web:关闭;wait:1000;msg:230:{\"action\":\"roleEnterGame\"," + ROLE);
        assertEquals(1, r.count("PAGE " + page("gameList") + "?"));
        assertTrue(r.saw("BhGameV2Module.handle cache key = 0"));
    }

    /** The page's game scene (gameConf): loaded, shown, and its page's result handed back; an unknown scene has no data. */
    @Test
    public void gameSceneLoadsShowsAndHandsItsResultBack() throws Exception {
        set("gameConf", "{box:{url:'" + page("scene") + "',isCancelable:true}}");
        r = Runner.start(SplashActivity.class).perform("msg:300:{\"scenes\":\"box\",\"args_bh_game_ad_params\":{\"level\":\"3\"}}");
        assertFalse(r.saw("PAGE " + page("scene")));
        r.perform("msg:310:{\"scenes\":\"box\"};web:领取奖励;msg:310:{\"scenes\":\"none\"}");
        assertTrue(r.saw("PAGE " + page("scene") + "?level=3"));
        assertTrue(r.saw("Game: onGameResult {\"code\":1,\"args_bh_game_ad_params\":{\"level\":\"3\",\"close\":\"1\"}}"));
        assertTrue(r.saw("Game: onGameResult {\"code\":2,\"msg\":\"scenes data empty\"}"));
    }
}
