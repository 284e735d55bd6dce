package com.torvato.sdk.confuse.playtime;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.m.utils.SdkInitializer;
import com.torvato.sdk.m.utils.SdkLogger;

import org.json.JSONObject;

final class NoticeCallback implements HttpCallBack {
  final TorvatoCallback callback;
  final Activity activity;

  NoticeCallback(TorvatoCallback callback, Activity activity) {
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void onFail(int code, String message) {
    OUtils.callback(callback, 1);
  }

  @Override
  public void onSuccess(String result) {
    SdkLogger.logWarn(IiCc.ee("Y29udGVudCA9IA==") + result);
    try {
      JSONObject obj = new JSONObject(result);
      if (obj.optInt(IiCc.ee("Y29kZQ==")) != 200) {
        OUtils.callback(callback, 1);
        return;
      }
      JSONObject body = obj.optJSONObject(IiCc.ee("ZGF0YQ=="));
      if (body == null) return;
      body.optInt(IiCc.ee("YXV0aF9yZXN1bHQ="));
      if (body.optInt(IiCc.ee("YWdl")) >= 18) {
        OUtils.callback(callback, 1);
        return;
      }

      {
        String cert = SdkInitializer.sdkProperties.getProperty(IiCc.ee("YXNfbG90"),
            IiCc.ee(""));
        if (!TextUtils.isEmpty(cert)) {
          try {
            String gh = new String(Base64.decode(cert.getBytes(IiCc.ee("VVRGLTg=")),
                Base64.DEFAULT));
            PlaytimeManager.playtimeNotice = gh;
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }

        AlertBuilder alert = new AlertBuilder(activity);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setMessage(cert);
        alert.setPositiveButton(IiCc.ee("56Gu5a6a"), new ContinueClickListener(this, alert));
        alert.setNegativeButton(IiCc.ee("56a75byA5ri45oiP"), new ExitClickListener(this));
        alert.setOnDismissListener(new CountdownDismissListener(this));
        PlaytimeManager.showDialog(alert);
        alert.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      OUtils.callback(callback, 1);
    }
  }
}
