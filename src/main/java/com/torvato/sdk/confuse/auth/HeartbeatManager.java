package com.torvato.sdk.confuse.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.torvato.open.utils.IiCc;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.msdk.http.ServerConfig;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HeartbeatManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile HeartbeatManager instance;

    Activity activity;
    Handler handler;
    int intervalMs = 30 * 60 * 1000;

    private HttpClient httpClient;
    private HandlerThread thread;

    private HeartbeatManager() {
        this.thread = new HandlerThread(IiCc.ee("aGJ0"), Process.THREAD_PRIORITY_BACKGROUND);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), new HeartbeatHandlerCallback(this));
    }

    public static HeartbeatManager getInstance() {
        if (instance == null) {
            synchronized (HeartbeatManager.class) {
                if (instance == null) {
                    instance = new HeartbeatManager();
                }
            }
        }
        return instance;
    }

    public static void stopHeartbeat() {
        if (instance != null) {
            log(IiCc.ee("aGVhcnRiZWF0IHN0b3A="));
            instance.handler.removeMessages(0);
        }
    }

    final void sendHeartbeat() {
        Map<String, String> params = new HashMap<>();
        params.put(IiCc.ee("cGlk"), GameInfo.getGamePid(this.activity));
        params.put(IiCc.ee("Z2lk"), GameInfo.getGameId(this.activity));
        params.put(IiCc.ee("dW5hbWU="), GameInfo.getUserName(this.activity));
        params.put(IiCc.ee("dG0="), IiCc.ee("") + (System.currentTimeMillis() / 1000));
        params.put(IiCc.ee("YWTqHMMrS6Fhz7Av"), GameInfo.getUserToken(this.activity));

        HttpRequest request = new HttpRequest();
        request.setUrl(ServerConfig.HEARTBEAT_URL);
        request.setParams(params);
        request.setShowLoading(false);
        this.httpClient.post2(request, new HeartbeatResponseCallback(this));
    }

    public void start(Activity act) {
        this.activity = act;
        this.httpClient = new HttpClient(act);
        this.httpClient.setDebugEnabled(SdkLog.enabled || SdkLogger.debugEnabled);

        if (!TextUtils.isEmpty(ServerConfig.HEARTBEAT_URL)) {
            this.handler.removeMessages(0);
            this.handler.sendEmptyMessageDelayed(0, this.intervalMs);
            log(IiCc.ee("aGVhcnRiZWF0IHN0YXJ0"));
        } else {
            log(IiCc.ee("aGVhcnRiZWF0IHVybCBpcyBlbXB0eQ=="));
        }
    }

    static void log(String msg) {
        SdkLogger.logWarn(msg);
        SdkLog.info(msg);
    }

    public void setIntervalMinutes(int minutes) {
        this.intervalMs = minutes * 60 * 1000;
    }

    public static void release() {
        if (instance != null) {
            synchronized (HeartbeatManager.class) {
                if (instance.handler != null) {
                    instance.handler.removeMessages(0);
                    instance.handler = null;
                }
                if (instance.thread != null) {
                    instance.thread.getLooper().quit();
                    instance.thread = null;
                }
                instance.httpClient = null;
                instance.activity = null;
                instance = null;
            }
        }
    }

    public static void handleHeartbeatConfig(Context context, JSONObject dataObj) {
        if (dataObj != null && dataObj.has(IiCc.ee("aGVhcnRiZWF0"))) {
            try {
                JSONObject heartbeatObj = dataObj.optJSONObject(IiCc.ee("aGVhcnRiZWF0"));
                int step = heartbeatObj.optInt(IiCc.ee("c3RlcA=="), 0);
                if (step > 0) {
                    ServerConfig.HEARTBEAT_URL = heartbeatObj.optString(IiCc.ee("dXJs"), ServerConfig.HEARTBEAT_URL);
                    getInstance().setIntervalMinutes(step);
                    getInstance().start((Activity) context);
                } else {
                    stopHeartbeat();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            stopHeartbeat();
        }
    }
}
