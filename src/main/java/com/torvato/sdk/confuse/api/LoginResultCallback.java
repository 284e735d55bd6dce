package com.torvato.sdk.confuse.api;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;

class LoginResultCallback implements ResultCallback {

	final SdkResultCallback callback;
	final LoginResultHandler initClient;

	LoginResultCallback(LoginResultHandler handler, SdkResultCallback resultCallback) {
		this.initClient = handler;
		this.callback = resultCallback;
	}

	@Override
	public void onSuccess() {
		this.callback.onFail(StringDecoder.decode("bG9naW5fZmFpbA=="));
	}

	@Override
	public void onFail(String message) {
	}
}
