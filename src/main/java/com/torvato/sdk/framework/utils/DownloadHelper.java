package com.torvato.sdk.framework.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.msdk.controller.UpdateUtils;

import org.json.JSONObject;

/**
 * 负责下载相关逻辑
 * 使用DownloadManager来管理下载
 */

public class DownloadHelper {
    private static volatile DownloadHelper instance;
    private LongSparseArray<TorvatoCallback> callbacks;
    private Context context;

    private DownloadHelper(Context context) {
        callbacks = new LongSparseArray<>();
        this.context = context.getApplicationContext();
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRPV05MT0FEX0NPTVBMRVRF"));
        context.registerReceiver(new DownloadCompleteReceiver(), intentFilter);
    }

    /**
     * 从Uri对象中解析路径
     * @param context : 上下文
     * @param uri：uri
     * @return ：路径
     */
    private static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        try {
            String scheme = uri.getScheme();
            if (scheme == null) {
                path = uri.getPath();
            } else if (StringDecoder.decode("ZmlsZQ==").equals(scheme)) {
                path = uri.getPath();
            } else if (StringDecoder.decode("Y29udGVudA==").equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(
                        uri,
                        new String[]{StringDecoder.decode("X2RhdGE=")},
                        null,
                        null,
                        null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(StringDecoder
                                .decode("X2RhdGE="));
                        if (index > -1) {
                            path = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 执行下载操作
     * 接收下载信息，TorvatoCallback会在下载完成后得到通知
     */
    public void startDownload(JSONObject config, TorvatoCallback callback) {
        try {
            String downUrl = config.optString(StringDecoder.decode("dXJs"));
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));

            //设置下载条件为wifi 和Gprs网络
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            //设置通知可见，只在下载的时候可见
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            //设置通知标题
            request.setTitle(StringDecoder.decode("5LiL6L29"));
            //设置通知描述
            request.setDescription(StringDecoder.decode("5q2j5Zyo5LiL6L29"));
            //不允许漫游时下载
            request.setAllowedOverRoaming(false);
            //设置下载目录
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, getFileName(config.optString(StringDecoder.decode("dXJs"))));

            OUtils.log(StringDecoder.decode("Z2V0RmlsZU5hbWVPZlVybChjb25maWcub3B0U3RyaW5nKCJ1cmwiKSkgPSA=") + getFileName(config.optString(StringDecoder.decode("dXJs"))));
            OUtils.log(StringDecoder.decode("RW52aXJvbm1lbnQuRElSRUNUT1JZX0RPV05MT0FEUyA9IA==") + Environment.DIRECTORY_DOWNLOADS);
            OUtils.log(StringDecoder.decode("VXBkYXRlTWFuYWdlci5nZXRTRFBhdGggPSA=") + UpdateUtils.getDownloadDir(context));
            DownloadManager manager = (DownloadManager) context.getSystemService(StringDecoder.decode("ZG93bmxvYWQ="));
            long completeDownloadId = manager.enqueue(request);
            callbacks.append(completeDownloadId, callback);
            OUtils.log(StringDecoder.decode("5byA5aeL5LiL6L29IGNvbXBsZXRlRG93bmxvYWRJZCA9IA==") + completeDownloadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从URL中解析文件名
     *
     * @param url:下载URL
     * @return ：文件名
     */
    public static String getFileName(String url) {
        String fileName = StringDecoder.decode("ZGVmYXVsdA==");
        try {
            if (!TextUtils.isEmpty(url)) {
                fileName = url.substring(url.lastIndexOf(StringDecoder.decode("Lw==")) + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }


    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRPV05MT0FEX0NPTVBMRVRF").equals(intent.getAction())) {
                    long completeDownloadId = intent.getLongExtra(StringDecoder.decode("ZXh0cmFfZG93bmxvYWRfaWQ="), -1);
                    OUtils.log(StringDecoder.decode("5LiL6L295a6M5oiQIGNvbXBsZXRlRG93bmxvYWRJZCA9IA==") + completeDownloadId + StringDecoder.decode("IGludGVudCA9IA==") + intent.toString());
                    DownloadManager manager = (DownloadManager) context.getSystemService(StringDecoder.decode("ZG93bmxvYWQ="));
                    Uri uri = manager.getUriForDownloadedFile(completeDownloadId);
                    String filePath = getFilePathFromUri(context, uri);
                    OUtils.log(StringDecoder.decode("ZmlsZVBhdGggPSA=") + filePath);
                    TorvatoCallback callback = callbacks.get(completeDownloadId);
                    OUtils.callback(callback, 9, StringDecoder.decode("ZmlsZVBhdGg="), filePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
