package com.dorrevik.download;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

public final class DownloadManager {
    private static final String downloadSubdir = "/dorrevik/download/";
    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static DownloadManager instance;
    // key is download url
    private HashMap<String, FileDownloadTask> tasks;

    private DownloadManager() {
        this.tasks = new HashMap<>();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public final void download(DownloadInfo info, DownloadListener listener) {
        FileDownloadTask task = this.tasks.get(info.url);
        if(task != null) {
            Log.i("FileDownloader", "download task is running " + info.url);
            task.setListener(listener);
        } else {
            task = new FileDownloadTask(info, listener);
            task.start();
            this.tasks.put(info.url, task);
        }
    }

    private void cancelTask(String downloadUrl) {
        FileDownloadTask task = this.tasks.get(downloadUrl);
        if(task != null) {
            task.cancel();
            this.tasks.remove(downloadUrl);
        }
    }

    public final void removeTask(String downloadUrl) {
        this.tasks.remove(downloadUrl);
    }

    private static String filePathFromUrl(String url) {
        File dir = new File(storageRoot + downloadSubdir);
        if(!dir.exists()) {
            dir.mkdirs();
        }

        int index1 = url.lastIndexOf("/");
        int index2 = url.indexOf("?");
        String fileName;
        if(index2 == -1 || index2 <= index1) {
            index2 = url.length();
        }
        fileName = url.substring(index1, index2);
        File file = new File(dir, fileName);
        return file.getAbsolutePath();
    }

    private static String generateFilePath(String url) {
        File dir = new File(storageRoot + downloadSubdir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName;
        if(TextUtils.isEmpty(url)) {
            fileName = String.valueOf(System.currentTimeMillis());
        } else {
            fileName = url;
        }
        File file = new File(dir, fileName);
        return file.getAbsolutePath();
    }
}
