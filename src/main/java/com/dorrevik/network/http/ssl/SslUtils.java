package com.dorrevik.network.http.ssl;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * HTTPS 设置：使用系统默认的 SSLContext（系统信任的证书，校验主机名）
 */
public final class SslUtils {
    private SslUtils() {
    }

    public static void initHttps() {
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
