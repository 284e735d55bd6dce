package com.dorrevik.download;

/**
 * 一个下载任务：地址、保存路径、总字节数（未知为 -1）、是否断点续传
 */
public class DownloadInfo {
    public String url;
    public String filePath;
    public long totalBytes = -1L;
    public boolean resuming;
}
