package com.torvato.sdk.confuse.loginflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.interfaces.SdkResultCallback;
import com.torvato.sdk.framework.pay.PayOrder;

import org.json.JSONObject;

/**
 * 下单结果：成功时记下服务端订单号，打开返回的（Base64 的）支付地址对应的支付页。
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
            if (json.optInt(StringDecoder.decode("Y29kZQ==")) != 200) {
                callback.onFail(json.optString(StringDecoder.decode("bXNn")));
                return;
            }
            JSONObject data = json.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
            String status = data == null ? StringDecoder.decode("") : data.optString(StringDecoder.decode("c3RhdHVz"));
            if (TextUtils.isEmpty(status)) {
                callback.onFail(StringDecoder.decode("5pSv5LuY5pWw5o2u5Li656m6"));
                return;
            }
            payOrder.setServerOrderId(data.optString(StringDecoder.decode("bXlfb3JkZXJfbm8=")));
            String url = new String(Base64.decode(status, Base64.DEFAULT), "UTF-8");
            sdk.showPayDialog(context, url, payOrder, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail(StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }
}
