package com.dorrevik.download;

/**
 * 下载进度与结果（在下载线程回调）
 */
public interface DownloadListener {
    void onProgress(long downloadedBytes, long totalBytes);

    void onComplete(String filePath);

    void onError();
}
