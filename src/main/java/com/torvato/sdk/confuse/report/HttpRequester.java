package com.torvato.sdk.confuse.report;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.utils.Constants;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.msdk.http.ServerConfig;
import com.torvato.sdk.m.utils.GlobalState;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.HashMap;

public class HttpRequester {
	private Context context;
	private HttpClient client;
	private volatile static HttpRequester instance = null;

	private HttpRequester() {
	}

	public static HttpRequester getInstance() {
		if (instance == null) {
			synchronized (HttpRequester.class) {
				if (instance == null) {
					instance = new HttpRequester();
				}
			}
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		client = new HttpClient(context);
		this.client
				.setDebugEnabled(SdkLog.enabled || SdkLogger.debugEnabled || Constants.isDebug);
	}

	public void post(String type, String reference, String payload,
					 String details, HttpCallBack callback) {
		try {
			if (TextUtils.isEmpty(ServerConfig.RUN_LOG_URL)) {
				OUtils.log(IiCc.ee("YXBpIGVtcHR5"));
				if (callback != null) {
					callback.onFail(404, IiCc.ee("dXJs5Li656m6"));
				}
				return;
			}
			HashMap<String, String> params = new HashMap<String, String>();
			params.put(IiCc.ee("cGlk"), GameInfo.getGamePid(this.context));
			params.put(IiCc.ee("Z2lk"), GameInfo.getGameId(this.context));
			params.put(IiCc.ee("bWlk"), GameInfo.getGameMid(this.context));
			params.put(IiCc.ee("cF9taWQ="), GameInfo.getGamePMid(this.context));
			params.put(IiCc.ee("dW5hbWU="), GameInfo.getUserName(this.context));

			params.put(IiCc.ee("bXlfb3JkZXJfbm8="), reference);
			params.put(IiCc.ee("cnVuX2lk"), GlobalState.sessionId);
			params.put(IiCc.ee("YWN0aW9u"), type);
			params.put(IiCc.ee("aWRmYQ=="), CommonUtil.getPhoneIMEI(this.context));
			params.put(IiCc.ee("c2RrX3Zlcg=="), GameInfo.getSdkVersion(this.context));
			params.put(IiCc.ee("ZGF0YQ=="), payload);
			params.put(IiCc.ee("ZXh0cmE="), details);
			// 系统的记录时间 单位s
			params.put(IiCc.ee("dG0="), IiCc.ee("") + System.currentTimeMillis() / 1000L);

			HttpRequest request = new HttpRequest();
			request.setUrl(ServerConfig.RUN_LOG_URL);
			request.setParams(RequestSigner.signParams(this.context, params));
			request.setEncrypt(false);

			LoggingCallback cb = new LoggingCallback(this, type, callback);
			this.client.post2(request, cb);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
