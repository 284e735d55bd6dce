package com.veltevio.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.torvato.channel.quick.SplashActivity;
import com.torvato.open.utils.SpUtils;
import com.torvato.sdk.confuse.crash.CrashReporter;
import com.torvato.sdk.confuse.floatball.FloatBall;
import com.torvato.sdk.framework.web.SdkWebActivity;
import com.torvato.sdk.m.utils.SdkInitializer;
import com.torvato.sdk.msdk.http.ServerConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import start.Runner;

/**
 * The msdk's float ball, custom amount and crash replay (own-login mode), each from the game's start as a user runs
 * it. The local server keeps its accounts for the whole JVM: each test registers its own names.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallJobsTest {

    private static final String URL = Runner.server().url;
    /** A ball with a served image, a missing one (kept as drawn by the layout), a page item and a switch item. */
    private static final String BALL = "{\"display\":1,\"type\":%d,\"full_img\":\"" + URL + "/sdk/img/96x96.png\","
            + "\"left_img\":\"" + URL + "/sdk/img/48x96.png\",\"right_img\":\"" + URL + "/sdk/img/none.png\",\"conf\":["
            + "{\"display\":1,\"desc\":\"切换\",\"url\":\"\",\"flag\":\"change\",\"sort\":\"1\"},"
            + "{\"display\":1,\"desc\":\"用户\",\"url\":\"" + URL + "/sdk/page/agreement\",\"flag\":\"user\",\"sort\":\"2\"}]}";
    private static final String PAY_0 = "msg:210:{\"money\":\"0\",\"order_no\":\"%s\",\"order_name\":\"充值\",\"role_id\":\"r1\","
            + "\"role_name\":\"hero\",\"role_level\":\"3\",\"server_id\":\"s1\",\"server_name\":\"S1\",\"order_ext\":\"x\"}";

    /** What the handler Android puts on the main thread got (it ends the process). */
    private final List<Throwable> handedOn = new ArrayList<>();
    private Thread.UncaughtExceptionHandler jvmHandler;
    private String runLogUrl;

    @Before
    public void ownLogin() {
        Runner.server().torvato.ownLogin = true;
        ReflectionHelpers.setStaticField(FloatBall.class, "instance", null);
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        runLogUrl = ServerConfig.RUN_LOG_URL;
    }

    @After
    public void reset() {
        Runner.server().torvato.ownLogin = false;
        Runner.server().torvato.settings.remove("login");
        ReflectionHelpers.setStaticField(FloatBall.class, "instance", null);
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        ServerConfig.RUN_LOG_URL = runLogUrl;
    }

    private static Runner start(int ballType) throws Exception {
        Runner.server().torvato.settings.put("login", new JSONObject().put("float_ball", new JSONObject(String.format(BALL, ballType))));
        return Runner.start(SplashActivity.class);
    }

    /** Registers on the fast-register page; the ball shows, and folds to the edge 3 s later. */
    private static String login(String name) {
        return OwnLoginJobsTest.register(name, "secret1") + ";wait:2000";
    }

    private static <T> T ball(String field) {
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(FloatBall.class, "instance"), field);
    }

    private static View view(View root, String id) {
        Application app = RuntimeEnvironment.getApplication();
        return root.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    @Test
    public void theBallAfterLoginOpensItsMenuWhosePageAndSwitchItemsWork() throws Exception {
        Runner r = start(2).perform(login("fbmenu01"));
        View ballView = ball("ballView");
        assertTrue(ballView.isShown());
        assertEquals(96, ((BitmapDrawable) ((ImageView) view(ballView, "icefox_floatbutton_logo")).getDrawable()).getBitmap().getWidth());
        assertFalse(((ImageView) view(ballView, "icefox_floatbutton_logoright")).getDrawable() instanceof BitmapDrawable);

        r.perform("drag:icefox_floatbutton_logoright=0,0");
        assertTrue(r.saw("POPUP \"切换\" \"用户\""));

        r.perform("drag:用户=0,0");
        assertEquals(SdkWebActivity.class, r.activity().getClass());
        assertTrue(r.activity().getIntent().getStringExtra("url").startsWith(URL + "/sdk/page/agreement?"));

        r.perform("back;drag:切换=0,0;click:tvReg2;wait:1000;input:edUsername=fbmenu02;click:ivAgreement;click:btnNext;wait:1000");
        assertTrue(r.saw("Game: onUserSwitchSuccess"));
    }

    @Test
    public void theBallSnapsToTheNearerEdgeAndStartsThereNextTime() throws Exception {
        Runner r = start(2).perform(login("fbsnap01") + ";drag:icefox_floatbutton_logoright=200,50");
        int rightEdge = (Integer) ball("screenWidth") - ((View) ball("ballView")).getWidth();
        assertTrue(r.saw("WINDOW of icefox_floatbutton_logoright at " + rightEdge + ",285"));
        r.perform("drag:icefox_floatbutton_logo=-" + (rightEdge - 60) + ",0");
        assertTrue(r.saw("WINDOW of icefox_floatbutton_logo at 0,285"));

        // a new process: no ball yet; the next login shows it where the user left it
        ReflectionHelpers.setStaticField(FloatBall.class, "instance", null);
        r.perform("restart;msg:200:x;wait:3000");
        WindowManager.LayoutParams at = ball("layoutParams");
        assertEquals(0, at.x);
        assertEquals(285, at.y);
    }

    @Test
    public void typeOneOpensTheFirstItemWithAPageInsteadOfTheMenu() throws Exception {
        Runner r = start(1).perform(login("fbtype01") + ";drag:icefox_floatbutton_logoright=0,0");
        assertFalse(r.saw("POPUP \"切换\""));
        assertEquals(SdkWebActivity.class, r.activity().getClass());
        assertTrue(r.activity().getIntent().getStringExtra("url").startsWith(URL + "/sdk/page/agreement?"));
    }

    @Test
    public void payWithAmountZeroAsksTheAmountThenPaysItOrCancels() throws Exception {
        Runner r = start(0).perform(login("fbpay001") + ";" + String.format(PAY_0, "G9001"));
        assertTrue(r.saw("DIALOG \"请输入支付金额\" <money=> [cancel 取消] [confirm 确定]"));

        r.perform("input:money=6.5;click:confirm");
        assertTrue(r.saw("金额 6.5 元 状态 未支付"));
        Runner.server().torvato.markPaid("G9001");
        r.perform("web:完成");
        assertTrue(r.saw("Game: onPaySuccess"));

        r.perform(String.format(PAY_0, "G9002") + ";click:cancel");
        assertTrue(r.saw("Game: onPayFail pay_cancel"));
    }

    @Test
    public void theAmountIsANumberNotEmptyAndAtMost100000() throws Exception {
        Runner r = start(0).perform(login("fbamt001") + ";" + String.format(PAY_0, "G9101") + ";click:confirm");
        assertTrue(r.saw("TOAST 请输入金额"));

        EditText money = (EditText) view(r.topDialog().getWindow().getDecorView(), "money");
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0,
                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            money.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            money.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("100000.5", money.getText().toString());
        r.perform("click:confirm");
        assertTrue(r.saw("TOAST 金额不能超过100000"));

        r.perform("input:money=100000;click:confirm");
        assertTrue(r.saw("金额 100000 元"));
    }

    /** A process start: the Application starts with the statics a new process has, then the game's launcher (again). */
    private Runner processStart(Runner r, String runLogUrl) throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        ReflectionHelpers.setStaticField(SdkInitializer.class, "initialized", false);
        ReflectionHelpers.setStaticField(CrashReporter.class, "instance", null);
        ServerConfig.RUN_LOG_URL = runLogUrl;
        RuntimeEnvironment.getApplication().onCreate();
        return r == null ? start(0) : r.perform("restart");
    }

    /** ServerConfig.RUN_LOG_URL as a new process has it, before any init answer: the class's own initial value. */
    private static String runLogUrlAtProcessStart() throws Exception {
        ClassLoader app = ServerConfig.class.getClassLoader();
        byte[] code = app.getResourceAsStream(ServerConfig.class.getName().replace('.', '/') + ".class").readAllBytes();
        Class<?> fresh = new ClassLoader(app) {
            final Class<?> c = defineClass(ServerConfig.class.getName(), code, 0, code.length);
        }.c;
        return (String) fresh.getField("RUN_LOG_URL").get(null);
    }

    private static Map<String, ?> storedCrashes() {
        return SpUtils.getAll(RuntimeEnvironment.getApplication(), "bh_caught");
    }

    @Test
    public void aCrashIsStoredHandedOnAndPostedToTheRunLogAtTheNextStart() throws Exception {
        Runner r = processStart(null, ServerConfig.RUN_LOG_URL).perform(String.format(PAY_0, "G9201") + ";input:money=.");
        try {
            r.perform("click:confirm");
            fail("a lone decimal point is no amount");
        } catch (NumberFormatException e) {
            // escaped the main looper: Android hands it to the thread's uncaught-exception handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
            assertEquals(List.of(e), handedOn);
        }
        assertEquals(1, storedCrashes().size());
        assertTrue(String.valueOf(storedCrashes().values()), String.valueOf(storedCrashes().values()).contains("NumberFormatException"));

        processStart(r, runLogUrlAtProcessStart());
        assertTrue(r.saw("/log/run body: ") && r.saw("action=sdk_caught"));
        assertTrue(storedCrashes().isEmpty());
    }

    @Test
    public void aStoredCrashStaysWhileTheRunLogCannotBeReached() throws Exception {
        Runner r = processStart(null, ServerConfig.RUN_LOG_URL);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
        Map<String, ?> stored = storedCrashes();
        assertEquals(1, stored.size());

        processStart(r, "http://127.0.0.1:1/log/run");
        assertTrue(r.saw("response -1 http://127.0.0.1:1/log/run"));
        assertEquals(stored, storedCrashes());
    }
}
