package com.veltevio.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvato.channel.quick.SplashActivity;
import com.torvato.sdk.model.GameConfigLoader;
import com.torvato.sdk.ui.views.UpdateDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import start.Runner;

/** The game update (init common.update -> UpdateDialog -> download from the local server -> install), from the game's start. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    /** Each test's app reads its config (game ids, which the notification id is made of) into its new preferences. */
    @Before
    public void freshConfig() {
        ReflectionHelpers.setStaticField(GameConfigLoader.class, "cachedBean", null);
    }

    @After
    public void reset() {
        Runner.server().torvato.update = null;
        ReflectionHelpers.setStaticField(GameConfigLoader.class, "cachedBean", null);
        UpdateDialog.notificationId = 1000;
    }

    /** Starts the game with an update notice for the package at path on the local server. */
    private static Runner start(String state, String path) throws Exception {
        Runner.server().torvato.update = new JSONObject().put("state", state).put("desc", "新版本")
                .put("url", Runner.server().url + path);
        return Runner.start(SplashActivity.class);
    }

    @Test
    public void updateOnWifiDownloadsThenInstallsThroughFileProvider() throws Exception {
        Runner r = downloaded(start("0", "/apk/game_v2.apk").perform("device:wifi;tap:立即更新"));
        assertTrue(r.lines.stream().anyMatch(l -> l.matches("DIALOG \"发现新版本\" \"新版本\" \"\\d+KB/1MB\" \"\\d+KB/s\" .*")));
        assertTrue(r.saw("DIALOG \"更新提示\" \"更新包已经下载完成，请继续安装。\" [取消] [确定]"));
        r.perform("tap:确定");
        assertTrue(r.saw("INTENT Intent { act=android.intent.action.VIEW dat=content://com.pelmetia.sdkDemo.IcefoxFileProvider/"
                + "... typ=application/vnd.android.package-archive flg=0x10000001 }"));
        // the installer reads the package through the provider
        File apk = new File(Environment.getExternalStorageDirectory(), "download/game_v2apk.apk");
        Uri uri = Uri.parse("content://com.pelmetia.sdkDemo.IcefoxFileProvider" + apk.getAbsolutePath());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertEquals(1 << 20, in.readAllBytes().length);
        }
    }

    @Test
    public void forcedUpdateStopsInitAndCannotBeDismissed() throws Exception {
        Runner r = start("1", "/apk/game_v3.apk").perform("back;tap:稍后再说");
        assertFalse(r.saw("Game: onInitSuccess"));
        assertTrue(r.saw("INTENT Intent { act=android.intent.action.MAIN cat=[android.intent.category.HOME]"));
        assertTrue(r.topDialog() instanceof UpdateDialog);
    }

    @Test
    public void mobileDataAsksBeforeDownloading() throws Exception {
        Runner r = start("0", "/apk/game_v4.apk").perform("tap:立即更新;tap:取消");
        assertTrue(r.saw("DIALOG \"下载提示\" \"您当前出于移动网络，继续下载游戏吗?\" [取消] [继续]"));
        assertFalse(r.saw("准备下载"));
        assertTrue(downloaded(r.perform("tap:立即更新;tap:继续")).saw("下载成功"));
    }

    /** Paused, resumed (from the start), hidden: the progress still rises in steps to 100, in the notification too. */
    @Test
    public void progressInStepsTo100AfterPauseAndHide() throws Exception {
        Runner r = start("0", "/apk/game_v5.apk?stall=1500").perform("device:wifi;tap:立即更新;tap:暂停下载");
        assertTrue(r.saw("[update_start 继续下载]"));
        assertEquals("已暂停", notificationText());
        int resumed = r.lines.size();
        r.perform("tap:继续下载;click:update_hide");
        assertNull(r.topDialog());
        downloaded(r);
        List<Float> steps = new ArrayList<>();
        Matcher m = Pattern.compile("下载中:\\d+/1048576  百分比：([0-9.]+)").matcher(String.join("\n", r.lines.subList(resumed, r.lines.size())));
        while (m.find()) {
            steps.add(Float.parseFloat(m.group(1)));
        }
        assertTrue(steps.toString(), steps.size() >= 3);
        for (int i = 1; i < steps.size(); i++) {
            assertTrue(steps.toString(), steps.get(i) > steps.get(i - 1));
        }
        assertEquals(100f, steps.get(steps.size() - 1), 0f);
        assertEquals("已完成", notificationText());
        assertEquals(100, ((ProgressBar) notificationView("update_progress")).getProgress());
        assertTrue(r.saw("DIALOG \"更新提示\""));
    }

    @Test
    public void failedDownloadShowsFailToast() throws Exception {
        Runner r = start("0", "/old/game_v1.apk").perform("device:wifi;tap:立即更新");
        assertTrue(r.saw("TOAST 下载失败:http status 404"));
        assertTrue(r.saw("[update_start 继续下载]"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    /** Lets the download run on (the user waits) until it ends, for at most about 10 s. */
    private static Runner downloaded(Runner r) {
        for (int i = 0; i < 20 && !r.saw("下载成功") && !r.saw("下载失败"); i++) {
            r.settle();
        }
        return r;
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** A view of the download notification as the status bar shows it (its RemoteViews applied). */
    private static View notificationView(String id) {
        Application app = RuntimeEnvironment.getApplication();
        Notification n = shadowOf(notifications()).getNotification(UpdateDialog.notificationId);
        assertNotNull(n);
        return n.contentView.apply(app, null).findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    private static String notificationText() {
        return String.valueOf(((TextView) notificationView("update_text")).getText());
    }
}
