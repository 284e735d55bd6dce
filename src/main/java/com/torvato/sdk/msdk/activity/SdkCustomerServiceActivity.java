package com.torvato.sdk.msdk.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.view.loading.LoadingDialog;
import com.torvato.sdk.framework.web.SdkWebCallback;
import com.torvato.sdk.framework.web.plugs.SdkWebChromeClient;
import com.torvato.sdk.framework.web.plugs.SdkWebJsInterface;
import com.torvato.sdk.framework.web.plugs.SdkWebveiwClient;
import com.torvato.sdk.framework.web.webview.BackgroundHandler;
import com.torvato.sdk.framework.web.webview.WebViewBase;
import com.torvato.sdk.framework.web.webview.WebViewUtil;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.s.core.activity.TorvatoBaseActivity;


public class SdkCustomerServiceActivity extends TorvatoBaseActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (chromeClient != null) {
			chromeClient.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private SdkWebChromeClient chromeClient;
	WebViewBase webView;
	String url;
	Context context;

	private LoadingDialog loadingDialog;

	private int screenWidth;

	private int screenHeight;
	private RelativeLayout container;
	private long timeoutMillis = 5000;

	final private int maxRetryCount = 3;

	boolean transparentBackground = false;
	private Runnable timeoutRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		this.setFinishOnTouchOutside(false);
		WindowManager wm = (WindowManager) getSystemService(StringDecoder.decode("d2luZG93"));
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString(StringDecoder.decode("dXJs"));
		SdkLogger.logWarn(StringDecoder.decode("V2Vi6aG15Yqg6L29dXJsOg==") + url);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		setContentView(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2RpYWxvZ19jdXN0b21lcg=="), StringDecoder.decode("bGF5b3V0"), context));
		FrameLayout.LayoutParams params;
		if (CommonUtil.isScreenLandscape(context)) {
			params = new FrameLayout.LayoutParams((int) (screenWidth * 0.65), (int) (screenWidth * 0.65 * 0.6));
		} else {
			params = new FrameLayout.LayoutParams((int) (screenWidth * 0.9), (int) (screenHeight * 0.65));
		}
		params.gravity = Gravity.CENTER;
		LinearLayout llContainer = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2N1c3RvbWVyX2NvbnRlbnQ="), StringDecoder.decode("aWQ="), context));
		llContainer.setLayoutParams(params);

		ImageView ivTitle = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2N1c3RvbWVyX3RpdGxl"), StringDecoder.decode("aWQ="), context));
		ImageView ivClose = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2N1c3RvbWVyX2Nsb3Nl"), StringDecoder.decode("aWQ="), context));
		container = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2N1c3RvbWVyX3Js"), StringDecoder.decode("aWQ="), context));
		webView = new WebViewBase(context);
		webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		container.addView(webView);

		ivClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webView.setEnableHardwareAccelerated(false);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		chromeClient = new SdkWebChromeClient(this.context, this.webCallback);
		webView.setDownloadListener(new FileDownloadListener());
		webView.setWebViewClient(new WebViewClientImpl(this.context));
		webView.setWebChromeClient(chromeClient);
		String userAgentString = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(userAgentString + StringDecoder.decode("IEFuZHJvaWQgQkhXZWJWaWV3"));
		webView.addJavascriptInterface(new JsBridge(context), StringDecoder.decode("YmhXZWJVdGlscw=="));
		pageLoadHandler.sendEmptyMessageDelayed(0, 100);
		webView.setVisibility(View.INVISIBLE);

	}

	Handler pageLoadHandler = new PageLoadHandler(this);

	final void setLoadingMessage(String message) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.setMessage(message);
		}
	}

	private void cancelPageTimeout() {
		if (timeoutRunnable != null) {
			BackgroundHandler.removeCallbacks(timeoutRunnable);
			timeoutRunnable = null;
		}
	}

	private void showLoading(Context context) {
		if (context == null) {
			return;
		}

		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
			loadingDialog.setCanceledOnTouchOutside(false);

		}
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();

		}

	}

	private void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	Handler finishHandler = new FinishHandler(this);

	Handler retryHandler = new ToastMessageHandler(this);

	SdkWebCallback webCallback = new WebLoadingCallback(this);

	public class WebViewClientImpl extends SdkWebveiwClient {
		final SdkCustomerServiceActivity activity = SdkCustomerServiceActivity.this;
		public WebViewClientImpl(Context context) {
			super(context);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			logMessage(StringDecoder.decode("bXlXZWIgb25QYWdlU3RhcnRlZA=="));
			super.onPageStarted(view, url, favicon);
			SdkCustomerServiceActivity.this.url = url;
			cancelPageTimeout();
			timeoutRunnable = new WebTimeoutTask(this, view, url);
			BackgroundHandler.postDelayed(timeoutRunnable, timeoutMillis);
			WebViewUtil.saveTime(context, url, System.currentTimeMillis());
			showLoading(SdkCustomerServiceActivity.this.context);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			logMessage(StringDecoder.decode("bXlXZWIgb25QYWdlRmluaXNoZWQ="));
			super.onPageFinished(view, url);
			cancelPageTimeout();

			// A page finished within the timeout resets its retry count
			if (WebViewUtil.isLoadTimeWithin(context, url, timeoutMillis)) {
				logMessage(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWJjeWKoOi9veWujOaIkA=="));
				WebViewUtil.saveCount(context, url, 1);
			} else {
				logMessage(StringDecoder.decode("5b2T5YmN6aG16Z2iOui2heaXtuWQjuWKoOi9veWujOaIkA=="));
			}
			hideLoading();
			webView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			logMessage(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZEVycm9y"));
			cancelPageTimeout();
			// Timeouts are retried a limited number of times before giving up
			if (WebViewClient.ERROR_TIMEOUT == errorCode) {

				int count = WebViewUtil.getCount(context, failingUrl);
				if (count < maxRetryCount) {
					logMessage(StringDecoder.decode("6LaF5pe25aSE55CG77yM5YeG5aSH5Yqg6L2956ys") + (count + 1) + StringDecoder.decode("5qyh"));
					WebViewUtil.saveCount(context, failingUrl, count + 1);
					pageLoadHandler.sendEmptyMessageAtTime(1, 500);

				} else {
					retryHandler.sendEmptyMessageDelayed(1, 200);
				}

			} else {
				retryHandler.sendEmptyMessageDelayed(1, 200);
			}

		}

		@Override
		@TargetApi(Build.VERSION_CODES.FROYO)
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			logMessage(StringDecoder.decode("bXlXZWIgb25SZWNlaXZlZFNzbEVycm9y"));
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	private class FileDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			CommonUtil.toUri(SdkCustomerServiceActivity.this.context, url);
		}
	}

	class JsBridge extends SdkWebJsInterface {

		public JsBridge(Context context) {
			super((Activity) context, SdkCustomerServiceActivity.this.webView);
		}

		@Override
		@JavascriptInterface
		public void enClose() {
			super.enClose();
			logMessage(StringDecoder.decode("d2FwIOiwg+eUqGVuQ2xvc2U="));
			finishHandler.sendEmptyMessage(0);
		}

		@Override
		@JavascriptInterface
		public void enRefresh() {
			logMessage(StringDecoder.decode("d2FwIOiwg+eUqGVuUmVmcmVzaA=="));
			pageLoadHandler.sendEmptyMessageDelayed(0, 200);
		}

	}

	void logMessage(String message) {
		SdkLogger.logWarn(StringDecoder.decode("U2RrQ3VzdG9tZXJTZXJ2aWNlQWN0aXZpdHk="), message);
	}

	@Override
	protected void onDestroy() {
		logMessage(StringDecoder.decode("bXlXZWLooqvplIDmr4HvvIzlhYjlhbPpl63liqDovb3ov5vluqbmoYY="));
		try {
			hideLoading();
			WebViewUtil.clearPrefs(context);
			WebViewUtil.destroyWebView(webView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return true;
	}
}
