package com.torvato.open.main;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 文件下载：在工作线程用 HttpURLConnection 下载到 sdcard/download/，回调在主线程。
 */
public class OpenDownloadUtils {

    public interface OpenDownLoadCallBack {
        void onStart();

        /** progress 为 0~100 的百分比，speed 为 字节/秒 */
        void onLoading(long now, long total, long speed, float progress);

        void onSuccess(File file);

        void onFail(String msg);
    }

    private static final OpenDownloadUtils instance = new OpenDownloadUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** url -> 当前下载任务；暂停时移除，旧线程发现自己不是当前任务即停止 */
    private final Map<String, Object> tasks = new ConcurrentHashMap<>();

    public static OpenDownloadUtils getInstance() {
        return instance;
    }

    /** 以 url 最后一段作为文件名下载 */
    public void download(String url, OpenDownLoadCallBack callBack) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        if (name.length() == 0) {
            name = "download_" + System.currentTimeMillis();
        }
        download(name, url, callBack);
    }

    public void download(final String fileName, final String url, final OpenDownLoadCallBack callBack) {
        final Object task = new Object();
        tasks.put(url, task);
        new Thread(new Runnable() {
            @Override
            public void run() {
                runDownload(task, fileName, url, callBack);
            }
        }).start();
    }

    /** 停止该 url 的下载，不再回调 */
    public void pause(String url) {
        tasks.remove(url);
    }

    private void runDownload(Object task, String fileName, String url, final OpenDownLoadCallBack callBack) {
        HttpURLConnection conn = null;
        try {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
            File dir = new File(Environment.getExternalStorageDirectory(), "download");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir, fileName);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new Exception("http status " + status);
            }
            final long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long now = 0;
            long lastTime = SystemClock.elapsedRealtime();
            long lastBytes = 0;
            int len;
            try {
                while ((len = in.read(buf)) != -1) {
                    if (tasks.get(url) != task) {
                        log("download paused: " + url);
                        return;
                    }
                    out.write(buf, 0, len);
                    now += len;
                    long time = SystemClock.elapsedRealtime();
                    if (time - lastTime >= 500) {
                        notifyLoading(callBack, now, total, (now - lastBytes) * 1000 / (time - lastTime));
                        lastTime = time;
                        lastBytes = now;
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (total > 0 && now != total) {
                throw new Exception("incomplete: " + now + "/" + total);
            }
            notifyLoading(callBack, now, total > 0 ? total : now, 0);
            tasks.remove(url, task);
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(file);
                }
            });
        } catch (final Exception e) {
            log("download fail: " + url + " " + e);
            if (tasks.remove(url, task)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFail(String.valueOf(e.getMessage()));
                    }
                });
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void notifyLoading(final OpenDownLoadCallBack callBack, final long now, final long total, final long speed) {
        final float progress = total > 0 ? now * 100f / total : 0f;
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(now, total, speed, progress);
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private static void log(String msg) {
        if (OpenHttpUtils.getInstance().isDebug()) {
            Log.d("OpenDownloadUtils", msg);
        }
    }
}
