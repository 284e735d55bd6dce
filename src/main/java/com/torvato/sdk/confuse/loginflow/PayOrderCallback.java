package com.torvato.sdk.confuse.loginflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;

import org.json.JSONObject;

/**
 * 下单结果：code 200 时记下服务端订单号，打开 data.status（Base64 的支付地址）对应的支付页。
 */
class PayOrderCallback implements HttpCallBack {
    final SdkImpl sdk;
    final SdkResultCallback callback;
    final Context context;
    final PayOrder payOrder;

    PayOrderCallback(SdkImpl sdk, SdkResultCallback callback, Context context, PayOrder payOrder) {
        this.sdk = sdk;
        this.callback = callback;
        this.context = context;
        this.payOrder = payOrder;
    }

    @Override
    public void onFail(int code, String message) {
        callback.onFail(message);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("code") != 200) {
                callback.onFail(json.optString("msg"));
                return;
            }
            JSONObject data = json.optJSONObject("data");
            String status = data == null ? "" : data.optString("status");
            if (TextUtils.isEmpty(status)) {
                callback.onFail("支付数据为空");
                return;
            }
            payOrder.setServerOrderId(data.optString("my_order_no"));
            String url = new String(Base64.decode(status, Base64.DEFAULT), "UTF-8");
            sdk.showPayDialog(context, url, payOrder, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail("数据解析错误");
        }
    }
}
