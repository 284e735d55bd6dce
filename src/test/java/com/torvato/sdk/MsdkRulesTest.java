package com.torvato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torvato.channel.ChannelConfig;
import com.torvato.channel.quick.QuickMSDK;
import com.torvato.channel.quick.SplashActivity;
import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.api.ApiUrls;
import com.torvato.sdk.confuse.api.LoginResultHandler;
import com.torvato.sdk.confuse.bridge.AdCache;
import com.torvato.sdk.confuse.crypto.RequestEncryptor;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.login.LoginHelper;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.model.bean.MsdkBean;
import com.torvato.sdk.m.platform.IFoxPlatform;
import com.torvato.sdk.model.GameConfigLoader;
import com.torvato.sdk.model.MsdkConfigLoader;
import com.torvato.sdk.msdk.http.ServerConfig;
import com.veltevio.h5.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import start.Runner;

/** The rules the torvato msdk's requests, config, login answers, saved accounts and ad calls rest on. */
@RunWith(RobolectricTestRunner.class)
public class MsdkRulesTest {
    private static final String KEY = MainActivity.GAME_KEY;
    private final Map<Field, Object> saved = new HashMap<>();

    @After
    public void restore() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        AdCache.sceneConfigs.clear();
    }

    /** Keeps the non-final static fields of a class, to restore them after the test. */
    private void keep(Class<?> c) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                saved.putIfAbsent(f, f.get(null));
            }
        }
    }

    /** Sets a static field for this test only. */
    private void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        saved.putIfAbsent(f, f.get(null));
        f.set(null, value);
    }

    /** An activity with the game's ids (icefoxGame.ini, read afresh as in a new process) and key stored, as doInit stores them. */
    private Activity activity() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        set(GameConfigLoader.class, "cachedBean", null);
        GameConfigLoader.load(a);
        GameInfo.setGameKey(a, KEY);
        return a;
    }

    // ---- issue 5: signing, init config, msdk config, repeat guard, platform ----

    @Test
    public void signIsMd5OfSortedNonEmptyParamsAndTheGameKey() throws Exception {
        Activity a = activity();
        HashMap<String, String> p = new HashMap<>(Map.of("b", "2", "a", "1", "empty", ""));
        RequestSigner.withCommonParams(a, p);
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "empty", "tm", "gid", "pid", "mid", "p_mid", "device_id", "sign")), p.keySet());
        assertFalse(p.get("device_id").isEmpty());
        String signed = "a=1&b=2&device_id=" + p.get("device_id") + "&gid=1001&mid=3001&p_mid=4001&pid=2001&tm=" + p.get("tm") + "&" + KEY;
        assertEquals(md5(signed), p.get("sign"));

        HashMap<String, String> g = RequestSigner.withGameParams(a, new HashMap<>());
        assertEquals(md5("gid=1001&pid=2001&tm=" + g.get("tm") + "&" + KEY), g.get("sign"));
        assertEquals(4, g.size());
    }

    @Test
    public void initDataGivesEveryUrlAndLoginOnlyAsAString() throws Exception {
        keep(ServerConfig.class);
        ServerConfig.parseConfig(new JSONObject("{api:{order:{create:ORDER_CREATE_URL,query:ORDER_QUERY_URL},"
                + "adv:{list:ADV_LIST_URL,advGameConf:ADV_GAME_CONF_URL,advGameConfV2:ADV_GAME_CONF_V2_URL},"
                + "log:{role:ROLE_LOG_URL,run:RUN_LOG_URL,shuzilm:SHUZILM_LOG_URL},login:LOGIN_URL,"
                + "bind:{id:BIND_ID_URL,idConf:BIND_CONF_URL,idInfo:BIND_INFO_URL}},page:{id:PAGE_ID_URL,gameList:GAME_LIST_URL}}"));
        for (String name : new String[]{"ORDER_CREATE_URL", "ORDER_QUERY_URL", "ADV_LIST_URL", "ADV_GAME_CONF_URL", "ADV_GAME_CONF_V2_URL",
                "ROLE_LOG_URL", "RUN_LOG_URL", "SHUZILM_LOG_URL", "LOGIN_URL", "BIND_ID_URL", "BIND_CONF_URL", "BIND_INFO_URL", "PAGE_ID_URL", "GAME_LIST_URL"}) {
            assertEquals(name, ServerConfig.class.getField(name).get(null));
        }
        // own-login mode: api.login is an object of login URLs, which the partner login URL does not take
        ServerConfig.parseConfig(new JSONObject("{api:{login:{account:x}}}"));
        assertEquals("LOGIN_URL", ServerConfig.LOGIN_URL);
    }

    @Test
    public void msdkConfigFromTheShippedIniWithTheQuickProductDecrypted() throws Exception {
        MsdkBean bean = MsdkConfigLoader.load(activity());
        assertEquals(Arrays.asList(102, 0, 0), Arrays.asList(bean.getSdk(), bean.getShowSplash(), bean.getShowExit()));
        // the product QuickSDK is inited with: the one in quicksdk.ini
        assertEquals("10010001", bean.getPropValue("productCode"));
        assertEquals("quick_product_key", bean.getPropValue("productKey"));
    }

    @Test
    public void loginSwitchOrPayWithin500msOfTheLastCallIsDropped() throws Exception {
        Runner r = Runner.start(SplashActivity.class);
        Activity game = r.activity();
        IFoxMsdk.getInstance().userLogin(game);
        IFoxMsdk.getInstance().userSwitch(game);
        IFoxMsdk.getInstance().userPay(game, new HashMap<>());
        r.settle();
        Thread.sleep(501);
        IFoxMsdk.getInstance().userPay(game, new HashMap<>());
        r.settle();
        assertEquals(1, r.count("Quick-SDKmUserLogin"));
        assertEquals(0, r.count("Quick-SDKmUserSwitch"));
        assertEquals(1, r.count("Game: onPayFail"));
    }

    @Test
    public void platformIsTheChannelConfigClassElseIFoxPlatform() throws Exception {
        keep(IFoxMsdk.class);
        set(IFoxMsdk.class, "platform2", null);
        assertEquals(QuickMSDK.class, IFoxMsdk.getPlatform().getClass());
        set(IFoxMsdk.class, "platform2", null);
        set(ChannelConfig.class, "platformClass", "com.torvato.channel.quick.NoSuchMSDK");
        assertEquals(IFoxPlatform.class, IFoxMsdk.getPlatform().getClass());
    }

    // ---- issue 6: login answers, saved accounts, ads, signed ApiClient requests ----

    @Test
    public void loginAnswerUinfoIsReadWithTheGameKey() throws Exception {
        Activity a = activity();
        JSONObject u = new JSONObject().put("uid", "42").put("uname", "u42").put("vname", "Vee").put("pwd", "");
        assertEquals(LoginResultHandler.class.getField("loginFailMessage").get(new LoginResultHandler(a)),
                login(a, answer("another_key", u, "account"), "", "", false));
        assertEquals("", GameInfo.getUserId(a));

        assertNull(login(a, answer(KEY, u, "account"), "", "", false));
        assertEquals(Arrays.asList("42", "u42", "Vee", "tok42"),
                Arrays.asList(GameInfo.getUserId(a), GameInfo.getUserName(a), GameInfo.getUserVname(a), GameInfo.getUserToken(a)));
    }

    @Test
    public void savedAccountsAsTheLoginPagesListAndDeleteThem() throws Exception {
        Activity a = activity();
        login(a, answer(KEY, new JSONObject().put("uid", "1").put("uname", "alice1"), "account"), "alice1", "pw1", false);
        JSONObject phone = new JSONObject().put("uid", "2").put("uname", "kk2").put("bind_info", new JSONObject().put("mobile", "13900000002"));
        login(a, answer(KEY, phone, "phone"), "13900000002", "", true);
        EditText name = new EditText(a);
        EditText pwd = new EditText(a);
        LinearLayout root = new LinearLayout(a);
        root.addView(name);
        root.addView(pwd);
        a.setContentView(root);

        // the account page lists accounts with a password and fills both fields
        ListView list = (ListView) LoginHelper.toggleAccountPopup(a, null, name, name, pwd).getContentView();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(Arrays.asList("alice1", "pw1"), Arrays.asList(name.getText().toString(), pwd.getText().toString()));

        // the phone pages list the phone account by its mobile; its delete button forgets it
        list = (ListView) LoginHelper.toggleEmptyAccountPopup(a, null, name, name).getContentView();
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(a.getResources().getIdentifier("delete", "id", a.getPackageName())).performClick();
        PopupWindow again = LoginHelper.toggleEmptyAccountPopup(a, null, name, name);
        assertFalse(again.getContentView() instanceof ListView);
        assertEquals(1, ((ListView) LoginHelper.toggleAccountPopup(a, null, name, name, pwd).getContentView()).getAdapter().getCount());
    }

    @Test
    public void adLoadAnswersNoSdkWhenNoAdModuleIsPresent() throws Exception {
        Activity a = activity();
        AdCache.refreshCache(new JSONObject("{channel_adv:{reward:{rule:{'3':1},data:{'3':{is_third:3,ad_id:'tt1'}}}}}"), a);
        List<JSONObject> got = new ArrayList<>();
        AdCache.loadAd(a, new JSONObject().put("scenes", "reward"), got::add, "showRewardAd");
        AdCache.loadAd(a, new JSONObject().put("scenes", "other"), got::add, "showRewardAd");
        assertEquals("[{\"code\":2,\"msg\":\"未加载该广告sdk\"}, {\"code\":2,\"msg\":\"无效scenes = other\"}]", got.toString());
    }

    @Test
    public void apiClientRequestsAreSignedAsTheServerChecks() throws Exception {
        keep(ApiUrls.class);
        Activity a = activity();
        ApiUrls.registerUrl = Runner.server().url + "/sdk/reg/account";
        ApiUrls.resetPasswordUrl = Runner.server().url + "/sdk/password/findPwd";
        ApiClient api = new ApiClient(a);
        String name = "tu" + System.nanoTime() % 100000000L;
        // signed with signParams; its answer's uinfo read as a login
        assertNull(login(a, call(cb -> api.register(name, "secret1", cb, false)), "", "", false));
        assertEquals(name, GameInfo.getUserName(a));
        // signed with withGameParams: the server checks the sign (403 otherwise), then the mobile
        assertEquals("该手机号未绑定帐号", new JSONObject(call(cb -> api.resetPassword("13900000009", "secret2", "000000", cb, false))).getString("msg"));
    }

    // ---- helpers ----

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    /** A login answer as the server sends it: uinfo encrypted with the key. */
    private static String answer(String key, JSONObject uinfo, String loginType) throws Exception {
        return new JSONObject().put("code", 200).put("data", new JSONObject().put("uinfo", RequestEncryptor.encrypt(uinfo.toString(), key))
                .put("access_token", "tok" + uinfo.get("uid")).put("loginType", loginType)).toString();
    }

    /** Hands a login answer to LoginResultHandler; null on success, else the failure message. */
    private static String login(Activity a, String answer, String user, String pwd, boolean phone) {
        String[] fail = {"no answer"};
        new LoginResultHandler(a).handleLoginResponse(answer, user, pwd, phone, false, new SdkResultCallback() {
            public void onSuccess(Bundle content) {
                fail[0] = null;
            }

            public void onCancel(String reason) {
                fail[0] = "cancel " + reason;
            }

            public void onFail(String reason) {
                fail[0] = reason;
            }
        });
        return fail[0];
    }

    /** Runs an HTTP call and waits for its answer (the callback runs on the main thread). */
    private static String call(Consumer<HttpCallBack> request) throws Exception {
        String[] out = {null};
        request.accept(new HttpCallBack() {
            public void onSuccess(String content) {
                out[0] = content;
            }

            public void onFail(int code, String errorMsg) {
                out[0] = "HTTP " + code + " " + errorMsg;
            }
        });
        for (int i = 0; out[0] == null && i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return out[0];
    }
}
