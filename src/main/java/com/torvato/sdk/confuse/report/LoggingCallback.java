package com.torvato.sdk.confuse.report;

import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.framework.http.HttpCallBack;

class LoggingCallback implements HttpCallBack {
  final HttpRequester owner;
  final String type;
  final HttpCallBack callback;

  LoggingCallback(HttpRequester owner, String type, HttpCallBack callback) {
    this.owner = owner;
    this.type = type;
    this.callback = callback;
  }

  @Override
  public void onFail(int code, String message) {
    OUtils.log(IiCc.ee("Y29kZSA9IA==") + code + IiCc.ee("IGVycm9yTXNnID0g") + message);
    if (callback != null) {
      callback.onFail(code, message);
    }
  }

  @Override
  public void onSuccess(String result) {
    OUtils.log(IiCc.ee("YWN0aW9uID0g") + type + IiCc.ee("IGNvbnRlbnQgPSA=") + result);
    if (callback != null) {
      callback.onSuccess(result);
    }
  }
}
