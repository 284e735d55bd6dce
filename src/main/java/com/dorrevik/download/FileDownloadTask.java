package com.dorrevik.download;

import android.os.Environment;
import android.text.TextUtils;

import com.dorrevik.network.http.ssl.SslUtils;
import com.dorrevik.pluginupdate.DeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloadTask extends Thread {
    private DownloadInfo info;
    private long downloadedBytes;
    private HttpURLConnection connection;
    private FileOutputStream outputStream;
    private DownloadListener listener;
    private String storageRoot;
    public boolean cancelled;

    public FileDownloadTask(DownloadInfo info, DownloadListener listener) {
        this.downloadedBytes = 0L;
        this.cancelled = false;
        this.info = info;
        this.listener = listener;
        this.downloadedBytes = 0L;
        this.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public final void run() {
        try {
            URL url = new URL(this.info.url);
            String protocol = url.getProtocol();
            if("https".equals(protocol)) {
                SslUtils.initHttps();
            }

            File file = new File(this.info.filePath);
            this.connection = (HttpURLConnection)url.openConnection();
            this.connection.setConnectTimeout(30000);
            this.connection.setReadTimeout(30000);
            this.connection.setUseCaches(false);
            this.connection.setDoInput(true);
            this.connection.setInstanceFollowRedirects(true);
            this.connection.setRequestMethod("GET");
            long resCode;
            if(file.exists()) {
                long length = file.length();
                if(length != 0L && (this.info.totalBytes < 0L || length <= this.info.totalBytes)) {
                    info.resuming = true;
                    this.downloadedBytes = file.length();
                } else {
                    this.downloadedBytes = 0L;
                    this.info.resuming = false;
                    file.delete();
                }
            }

            if(this.info.totalBytes <= 0L || this.downloadedBytes != this.info.totalBytes) {
                if(this.info.resuming && this.downloadedBytes != 0L) {
                    this.connection.setRequestProperty("Range", "bytes=" + this.downloadedBytes + "-");
                }

                this.connection.connect();
                resCode = (long)this.connection.getResponseCode();
                if (this.info.resuming && resCode == 200L) { // the whole file, not the rest: start over
                    this.info.resuming = false;
                    this.downloadedBytes = 0L;
                    file.delete();
                }
                long contentLength = (long)this.connection.getContentLength();
                if(this.info.resuming) {
                    this.info.totalBytes = this.downloadedBytes + contentLength;
                } else {
                    this.info.totalBytes = contentLength;
                }

                long availableBytes = StorageUtils.getAvailableBytes(this.storageRoot);
                // not enough free storage for the download
                if(availableBytes <= contentLength) {
                    if(this.listener != null) {
                        this.listener.onError();
                    }

                    return;
                }

                if(resCode != 200L && (resCode != 206L || !this.info.resuming)) {
                    if (resCode == 301L || resCode == 302L) {
                        // redirect to another url
                        String location = connection.getHeaderField("Location");
                        if (TextUtils.isEmpty(location)) {
                            if (listener != null) {
                                listener.onError();
                            }
                        } else {
                            redirect(location);
                        }
                    } else {
                        if(this.listener != null) {
                            this.listener.onError();
                        }
                    }
                } else {
                    this.outputStream = new FileOutputStream(this.info.filePath, true);
                    byte[] buffer = new byte[4096];
                    InputStream is = this.connection.getInputStream();

                    int len1;
                    while(!this.cancelled) {
                        len1 = is.read(buffer);
                        if(len1 == -1) {
                            if(this.listener != null) {
                                if(this.downloadedBytes == this.info.totalBytes) { //file completed
                                    listener.onComplete(info.filePath);
                                } else {
                                    listener.onError();
                                }
                            }
                            break;
                        }

                        this.outputStream.write(buffer, 0, len1);
                        this.downloadedBytes += (long)len1;
                        if(this.listener != null) {
                            this.listener.onProgress(downloadedBytes, info.totalBytes);
                        }
                    }
                }
            } else {
                if(this.listener == null) {
                    return;
                }

                listener.onComplete(info.filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        } finally {
            DownloadManager.getInstance().removeTask(info.url);

            if (this.outputStream != null) {
                try {
                    this.outputStream.flush();
                    this.outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                this.outputStream = null;
            }

            if(this.connection != null) {
                this.connection.disconnect();
            }
        }
    }

    /**
     * 重定向
     * @param location 下载地址
     */
    private void redirect(String location) {
        DownloadManager manager = DownloadManager.getInstance();
        DownloadInfo info = new DownloadInfo();
        info.url = location;
        File file = new File(this.info.filePath);
        file = file.getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, DeviceInfo.toFileName(location));
        info.filePath = file.getAbsolutePath();
        info.totalBytes = this.info.totalBytes;
        manager.download(info, listener);
    }

    /**
     * 取消下载
     */
    public final void cancel() {
        this.cancelled = true;
        if(this.connection != null) {
            (new Thread(new Runnable() {
                public final void run() {
                    if(connection != null) {
                        connection.disconnect();
                    }

                }
            })).start();
        }

    }

    public final void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
