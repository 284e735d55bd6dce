package com.veltevio.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.channel.quick.SplashActivity;
import com.torvato.open.utils.SpUtils;
import com.torvato.sdk.framework.web.SdkWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;


import start.Runner;

/**
 * The msdk's own account system (server init common.device.login = true), each job from the game's start as a
 * user runs it. The local server keeps its accounts for the whole JVM: each test uses its own names and mobiles.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnLoginJobsTest {

    static final String ORDER = "{\"money\":\"6\",\"order_no\":\"%s\",\"order_name\":\"60 gems\",\"role_id\":\"r1\","
            + "\"role_name\":\"hero\",\"role_level\":\"3\",\"server_id\":\"s1\",\"server_name\":\"S1\",\"order_ext\":\"x\"}";

    @Before
    public void ownLogin() {
        Runner.server().torvato.ownLogin = true;
    }

    @After
    public void reset() {
        Runner.server().torvato.ownLogin = false;
    }

    private static Runner start() {
        return Runner.start(SplashActivity.class);
    }

    /** Opens the login dialog and registers name/pwd on the fast-register page (the loading box goes after 1 s). */
    static String register(String name, String pwd) {
        return "msg:200:x;click:llLoginFast;wait:1000;input:edUsername=" + name + ";input:edPassword=" + pwd
                + ";click:ivAgreement;click:btnNext;wait:1000";
    }

    /** From the account page, the fast-register page again: a second account. */
    private static String registerAnother(String name, String pwd) {
        return "click:tvReg2;wait:1000;input:edUsername=" + name + ";input:edPassword=" + pwd
                + ";click:ivAgreement;click:btnNext;wait:1000";
    }

    private static String phoneLogin(String mobile, String code) {
        return "msg:200:x;input:edPhone=" + mobile + ";click:ivAgreement;click:btnNext;wait:1000;" + code + ";click:btnNext;wait:1000";
    }

    private static TextView view(Runner r, String id) {
        return (TextView) r.topDialog().findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }


    private static boolean sawLine(Runner r, String... parts) {
        for (String l : r.lines) {
            boolean all = true;
            for (String p : parts) {
                all &= l.contains(p);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** The saved-account list the account page's ivMore drops down. */
    private static ListView accountList() {
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void loginOpensTheDialogWhoseAgreementLinksOpenTheirPages() {
        Runner r = start().perform("msg:200:x");
        assertTrue(r.saw("DIALOG \"登录\" <edPhone=> [btnNext 下一步] [llLoginFast 一键注册] [llLoginAccount 账号登录] [llLoginVisitor 游客登录]"));

        TextView agreement = view(r, "tvAgreement");
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String page = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(agreement);
            r.settle();
            assertEquals(SdkWebActivity.class, r.activity().getClass());
            String url = r.activity().getIntent().getStringExtra("url");
            assertTrue(page + " " + url, url.startsWith(Runner.server().url + (page.equals("《使用协议》") ? "/sdk/page/agreement?" : "/sdk/page/privacy?")));
        }
    }

    @Test
    public void accountLoginThenTheUserNameBanner() {
        Runner r = start().perform(register("acct01", "secret1") + ";msg:201:x;msg:200:x");
        assertTrue(r.saw("DIALOG \"账号登录\" <edUsername=acct01> <edPassword=secret1>"));

        r.perform("input:edPassword=wrong12;click:btnNext;wait:1000");
        assertTrue(r.saw("TOAST 账号或密码错误"));
        r.perform("input:edPassword=secret1;click:btnNext;wait:1000");
        assertTrue(r.saw("/sdk/login/account"));
        assertEquals(2, r.count("Game: onLoginSuccess"));
        assertEquals(2, r.count("DIALOG \"欢迎回来，\" \"acct01\""));
    }

    @Test
    public void accountPageChecksTheLengthsBeforeAsking() {
        Runner r = start().perform("msg:200:x;click:llLoginAccount;click:ivAgreement;input:edPassword=secret1");
        r.perform("input:edUsername=abc12;click:btnNext;input:edUsername=abcdefghij0123456789x;click:btnNext");
        assertEquals(2, r.count("TOAST 账号长度为6到20位"));
        r.perform("input:edUsername=abc123;input:edPassword=12345;click:btnNext;input:edPassword=123456789012345678901;click:btnNext");
        assertEquals(2, r.count("TOAST 密码长度为6到20位"));
        assertFalse(r.saw("/sdk/login/account"));

        r.perform("input:edPassword=123456;click:btnNext;wait:1000");
        assertTrue(r.saw("/sdk/login/account"));
    }

    @Test
    public void fastRegisterTakesTheServerNameSavesTheCredentialsPictureAndLogsIn() {
        Runner r = start().perform("msg:200:x;click:llLoginFast;wait:1000");
        String name = view(r, "edUsername").getText().toString();
        String pwd = view(r, "edPassword").getText().toString();
        assertTrue(name, name.startsWith("tv"));
        assertTrue(pwd, pwd.matches("\\d{6}"));

        r.perform("click:ivAgreement;click:btnNext;wait:1000");
        boolean saved = false;
        for (ShadowContentResolver.InsertStatement s : shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()) {
            ContentValues v = s.getContentValues();
            saved |= s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    && (name + ".png").equals(v.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        }
        assertTrue(saved);
        assertTrue(r.saw("/sdk/reg/account"));
        assertTrue(sawLine(r, "Game: onLoginSuccess", "loginType=account", "is_reg=true"));
        assertTrue(r.saw("DIALOG \"欢迎回来，\" \"" + name + "\""));
    }

    @Test
    public void phoneCodeLoginSendsACodeCountsDownAndLogsIn() {
        Runner r = start().perform("msg:200:x;input:edPhone=13800000001;click:ivAgreement;click:btnNext;wait:1000");
        assertNotNull(Runner.server().torvato.lastCode("13800000001"));
        assertTrue(r.saw("TOAST 验证码已发送"));
        TextView resend = view(r, "tvCode");
        assertFalse(resend.isEnabled());
        assertTrue(resend.getText().toString().matches("5\\ds"));
        r.perform("wait:60000");
        assertTrue(resend.isEnabled());
        assertEquals("获取验证码", resend.getText().toString());

        r.perform("sms:edCode=13800000001;click:btnNext;wait:1000");
        assertTrue(sawLine(r, "Game: onLoginSuccess", "loginType=phone", "is_reg=true"));
        assertTrue(r.saw("DIALOG \"欢迎回来，\" \"13800000001\""));
    }

    @Test
    public void aWrongCodeIsRefused() {
        Runner r = start().perform(phoneLogin("13800000002", "input:edCode=12345"));
        assertTrue(r.saw("TOAST 验证码错误"));
        assertFalse(r.saw("Game: onLoginSuccess"));
    }

    @Test
    public void visitorLoginAfterTheConfirmDialog() {
        Runner r = start().perform("msg:200:x;click:ivAgreement;click:llLoginVisitor");
        assertTrue(r.saw("DIALOG \"游客登录\" \"游客模式下，用户游戏数据不保存。\" [取消] [确定]"));
        r.perform("tap:确定;wait:1000");
        assertTrue(r.saw("/sdk/login/visitor"));
        assertTrue(sawLine(r, "Game: onLoginSuccess", "loginType=visitor", "is_reg=true"));
        assertTrue(r.saw("DIALOG \"欢迎回来，\" \"游客\""));
    }

    @Test
    public void theVisitorIdIsKeptAndReused() {
        String visitor = "msg:200:x;click:ivAgreement;click:llLoginVisitor;tap:确定;wait:1000";
        Runner r = start().perform(visitor);
        String id = SpUtils.get(RuntimeEnvironment.getApplication(), "visitorId", "");
        assertFalse(id.isEmpty());
        // the app's own store loses it; the device id store still has it
        SpUtils.put(RuntimeEnvironment.getApplication(), "visitorId", "");
        r.perform("msg:201:x;" + visitor);
        assertTrue(r.saw("LoginByVisitor-local visitorId = " + id));
        assertTrue(sawLine(r, "Game: onLoginSuccess", "loginType=visitor", "is_reg=false"));
    }

    @Test
    public void forgotPasswordResetsThroughTheBoundPhoneThenLogsIn() {
        Runner r = start().perform(phoneLogin("13800000003", "sms:edCode=13800000003")
                + ";msg:202:x;click:llLoginAccount;click:tvForgetPassword;input:edPhone=13800000003;click:tvCode;wait:1000");
        assertEquals("138*****003", view(r, "edPhone").getText().toString());
        r.perform("sms:edCode=13800000003;input:edPassword=newpass1;click:btnNext;wait:1000");
        assertTrue(r.saw("TOAST 找回密码成功，请您重新登录"));

        r.perform("input:edUsername=13800000003;input:edPassword=newpass1;click:ivAgreement;click:btnNext;wait:1000");
        assertTrue(r.saw("/sdk/login/account"));
        assertTrue(r.saw("Game: onUserSwitchSuccess"));
    }

    @Test
    public void aSavedAccountIsPickedFromTheList() {
        Runner r = start().perform(register("pick01", "secret1") + ";msg:202:x;" + registerAnother("pick02", "secret2")
                + ";msg:202:x;click:ivMore");
        ListView list = accountList();
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 0);
        r.settle();
        assertTrue(Runner.describe(r.topDialog().getWindow().getDecorView()).contains("<edUsername=pick01> <edPassword=secret1>"));
        // a changed name asks for the agreement again
        r.perform("click:ivAgreement;click:btnNext;wait:1000");
        assertEquals(2, r.count("Game: onUserSwitchSuccess"));
        assertTrue(r.saw("DIALOG \"欢迎回来，\" \"pick01\""));
    }

    @Test
    public void aDeletedSavedAccountStaysDeleted() {
        Runner r = start().perform(register("dele01", "secret1") + ";msg:202:x;click:ivMore");
        ListView list = accountList();
        assertEquals(1, list.getCount());
        View item = list.getAdapter().getView(0, null, list);
        item.findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier("delete", "id",
                RuntimeEnvironment.getApplication().getPackageName())).performClick();
        assertEquals(0, list.getAdapter().getCount());

        r.perform("back;msg:202:x;click:ivMore");
        assertTrue(Runner.describe(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("暂无账号"));
    }

    @Test
    public void autoLoginOnTheNextStartOrSwitchDuringItsCountdown() {
        start().perform(register("auto01", "secret1") + ";msg:180:x;tap:确定");
        Runner r = start().perform("msg:200:x");
        assertTrue(r.saw("DIALOG \"正在登录：\" \"auto01\" [login_auto_switch 切换账号]"));
        r.perform("wait:2000");
        assertTrue(r.saw("/sdk/login/token body:"));
        assertEquals(2, r.count("Game: onLoginSuccess"));

        r.perform("msg:180:x;tap:确定");
        r = start().perform("msg:200:x;tap:切换账号");
        assertTrue(r.saw("DIALOG \"账号登录\" <edUsername=auto01> <edPassword=secret1>"));
        r.perform("wait:2000");
        assertEquals(1, r.count("/sdk/login/token body:"));
    }

    @Test
    public void logoutThenLoginAgainThenSwitchAccount() {
        Runner r = start().perform(register("swit01", "secret1") + ";msg:201:x");
        assertTrue(r.saw("Game: onLogoutSuccess"));
        r.perform("msg:200:x;click:btnNext;wait:1000");
        assertEquals(2, r.count("Game: onLoginSuccess"));

        r.perform("msg:202:x;" + registerAnother("swit02", "secret2"));
        assertTrue(r.saw("Game: onUserSwitchSuccess"));
        assertTrue(r.saw("DIALOG \"欢迎回来，\" \"swit02\""));
    }

    @Test
    public void payOpensTheWebPayPageAndStaysUnpaidUntilPaid() {
        Runner r = start().perform(register("payer1", "secret1") + ";msg:210:" + String.format(ORDER, "G-own-1"));
        assertTrue(r.saw("/sdk/order/create"));
        assertTrue(r.saw("PAGE " + Runner.server().url + "/sdk/pay/page?my_order_no=TV"));
        r.perform("web:完成");
        assertTrue(r.saw("Game: onPayFail 订单未支付"));

        r.perform("msg:210:" + String.format(ORDER, "G-own-2"));
        Runner.server().torvato.markPaid("G-own-2");
        r.perform("web:完成");
        assertTrue(r.saw("Game: onPaySuccess"));
    }

    @Test
    public void exitAsksThenEndsTheGame() {
        Runner r = start().perform("msg:180:x");
        assertTrue(r.saw("DIALOG \"退出游戏\" \"还有更精彩的内容等着您，确定现在退出游戏吗？\" [取消] [确定]"));
        r.perform("tap:确定");
        assertTrue(r.saw("Game: onExitGameSuccess"));
        assertTrue(r.activity() == null || !(r.activity() instanceof MainActivity));
    }
}
