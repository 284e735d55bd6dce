package com.dorrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.dorrevik.download.DownloadInfo;
import com.dorrevik.download.DownloadListener;
import com.dorrevik.download.DownloadManager;
import com.dorrevik.pluginupdate.DeviceInfo;
import com.dorrevik.pluginupdate.PluginUpdater;
import com.pelmetia.sdkDemo.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import start.Runner;

/**
 * The channel loader's helpers, after the loader's launcher (SplashActivity) has started the app: PluginUpdater's
 * update URL for each -Dapps='appId,appDetailUrl,serverId;...', then a DownloadManager download of each
 * -Ddownloads='url;...'. Without either it builds one URL and downloads one file from the local server, and checks both.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLoader {

    @Test
    public void start() throws InterruptedException {
        Context context = Runner.start(SplashActivity.class).activity().getApplicationContext();
        String apps = System.getProperty("apps");
        String downloads = System.getProperty("downloads");
        boolean check = apps == null && downloads == null;
        if (check) {
            apps = "1001," + Runner.server().url + "/app/1001,1";
            downloads = Runner.server().url + "/file/10000";
        }
        PluginUpdater.init(context);
        for (String app : apps == null ? new String[0] : apps.split(";")) {
            String[] v = app.split(",");
            String url = PluginUpdater.buildPluginUpdateUrl(context, v[0], v[1], v[2]);
            System.out.println("UPDATE URL " + url);
            if (check) {
                assertTrue(url, url.startsWith("http://ngsdk.d.cn/api/common/pluginUpdate?"));
                assertTrue(url, url.contains("&appid=1001&sig=" + DeviceInfo.sign("1001|" + v[1]) + "&"));
                assertTrue(url, url.contains("&server_id=1&") && url.contains("&game_pkg_name=com.pelmetia.sdkDemo&"));
            }
        }
        for (String url : downloads == null ? new String[0] : downloads.split(";")) {
            File saved = download(url);
            if (check) {
                assertEquals(10000, saved.length());
            }
        }
    }

    /** Downloads the URL as the loader does, printing each listener call; the saved file, or null after onError. */
    private static File download(String url) throws InterruptedException {
        DownloadInfo info = new DownloadInfo();
        info.url = url;
        File dir = new File(Environment.getExternalStorageDirectory(), "dorrevik/download");
        dir.mkdirs();
        info.filePath = new File(dir, DeviceInfo.toFileName(url)).getAbsolutePath();
        CountDownLatch ended = new CountDownLatch(1);
        File[] saved = {null};
        System.out.println("DOWNLOAD " + url + " to " + info.filePath);
        // the listener is called on the download thread (FileDownloadTask)
        DownloadManager.getInstance().download(info, new DownloadListener() {
            public void onProgress(long downloadedBytes, long totalBytes) {
                System.out.println("onProgress " + downloadedBytes + "/" + totalBytes);
            }

            public void onComplete(String filePath) {
                System.out.println("onComplete " + filePath);
                saved[0] = new File(filePath);
                ended.countDown();
            }

            public void onError() {
                System.out.println("onError");
                ended.countDown();
            }
        });
        assertTrue("no end of the download of " + url, ended.await(90, TimeUnit.SECONDS));
        System.out.println(saved[0] == null ? "no file" : "FILE " + saved[0] + " " + saved[0].length() + " bytes");
        DownloadManager.getInstance().removeTask(url);
        System.out.println("removeTask " + url);
        return saved[0];
    }
}
