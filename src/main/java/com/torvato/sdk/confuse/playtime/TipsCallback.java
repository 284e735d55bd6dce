package com.torvato.sdk.confuse.playtime;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.torvato.open.utils.IiCc;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.m.utils.MViewUtil;
import com.torvato.sdk.m.utils.SdkInitializer;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONObject;

final class TipsCallback implements HttpCallBack {
  final ResultCallback callback;
  final Context context;

  TipsCallback(ResultCallback callback, Context context) {
    this.callback = callback;
    this.context = context;
  }

  @Override
  public void onFail(int code, String message) {
    if (callback != null) {
      callback.onSuccess();
    }
  }

  @Override
  public void onSuccess(String result) {
    SdkLogger.logWarn(IiCc.ee("Y29udGVudCA9IA==") + result);
    try {
      JSONObject obj = new JSONObject(result);
      if (obj.optInt(IiCc.ee("Y29kZQ==")) == 200) {
        JSONObject body = obj.optJSONObject(IiCc.ee("ZGF0YQ=="));
        if (body == null) {
          if (callback != null) {
            callback.onSuccess();
          }
          return;
        }
        int status = body.optInt(IiCc.ee("YXV0aF9yZXN1bHQ="));
        int level = body.optInt(IiCc.ee("YWdl"));
        if (status != 1) {
          if (callback != null) {
            callback.onSuccess();
          }
          return;
        }
        if (level < 8) {
          String base64 = SdkInitializer.sdkProperties.getProperty(IiCc.ee("YXNfcHBfOA=="),
              IiCc.ee(""));
          String labelText = !TextUtils.isEmpty(base64)
              ? new String(Base64.decode(base64.getBytes(IiCc.ee("VVRGLTg=")),
              Base64.DEFAULT))
              : IiCc.ee("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5pys5ri45oiP5LiN5Li65pyq5ruhOOWRqOWygeeahOeUqOaIt+aPkOS+m+a4uOaIj+WFheWAvOacjeWKoeOAgg==");
          MViewUtil.showTips(context, labelText, new ResultForwarder(this));
        } else if (level < 16) {
          String base64 = SdkInitializer.sdkProperties.getProperty(IiCc.ee("YXNfcHBfMTY="),
              IiCc.ee(""));
          String labelText = !TextUtils.isEmpty(base64)
              ? new String(Base64.decode(base64.getBytes(IiCc.ee("VVRGLTg=")),
              Base64.DEFAULT))
              : IiCc.ee("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitOOWRqOWygeS7peS4iuacqua7oTE25ZGo5bKB55qE55So5oi377yM5Y2V5qyh5YWF5YC86YeR6aKd5LiN5b6X6LaF6L+HNTDlhYPkurrmsJHluIHvvIzmr4/mnIjlhYXlgLzph5Hpop3ntK/orqHkuI3lvpfotoXov4cyMDDlhYPkurrmsJHluIHjgII=");
          MViewUtil.showTips(context, labelText, callback);
        } else if (level >= 18) {
          if (callback != null) {
            callback.onSuccess();
          }
        } else {
          String base64 = SdkInitializer.sdkProperties.getProperty(IiCc.ee("YXNfcHBfMTg="),
              IiCc.ee(""));
          String labelText = !TextUtils.isEmpty(base64)
              ? new String(Base64.decode(base64.getBytes(IiCc.ee("VVRGLTg=")),
              Base64.DEFAULT))
              : IiCc.ee("5qC55o2u44CK5YWz5LqO6Ziy5q2i5rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5ri45oiP5LitMTblkajlsoHku6XkuIrmnKrmu6ExOOWRqOWygeeahOeUqOaIt++8jOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzEwMOWFg+S6uuawkeW4ge+8jOavj+aciOWFheWAvOmHkeminee0r+iuoeS4jeW+l+i2hei/hzQwMOWFg+S6uuawkeW4geOAgg==");
          MViewUtil.showTips(context, labelText, callback);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (callback != null) {
        callback.onSuccess();
      }
    }
  }
}
