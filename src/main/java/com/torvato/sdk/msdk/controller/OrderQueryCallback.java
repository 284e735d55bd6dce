package com.torvato.sdk.msdk.controller;

import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpCallBack;

import org.json.JSONObject;

/**
 * 订单轮询回调，解析后端返回的数据并清理超时订单。
 */
class OrderQueryCallback implements HttpCallBack {
    final OrderQueryManager manager;
    final JSONObject order;

    OrderQueryCallback(OrderQueryManager manager, JSONObject order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public void onFail(int code, String message) {
        // 请求失败时记录日志，等待下一轮重试。
        OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItY29kZSA9IA==") + code + StringDecoder.decode("IGVycm9yTXNnID0g") + message);
    }

    @Override
    public void onSuccess(String content) {
        try {
            OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXIt")
                    + order.optString(StringDecoder.decode("b3JkZXJfbm9fbQ=="))
                    + StringDecoder.decode("IGNvbnRlbnQgPSA=")
                    + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 解析服务端返回结果，若支付成功则透传给 SDK。
            JSONObject serverObject = new JSONObject(content);
            if (serverObject.optInt(StringDecoder.decode("Y29kZQ==")) == 200) {
                JSONObject dataObject = serverObject.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if (dataObject != null && 1 == dataObject.optInt(StringDecoder.decode("cGxheQ=="))) {
                    manager.notifyPaySuccess(order.optString(StringDecoder.decode("b3JkZXJfbm9fbQ==")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 若超过过期时间则清理缓存，停止继续轮询。
            long payTime = order.optLong(StringDecoder.decode("cGF5VGltZQ=="), 0L);
            if (System.currentTimeMillis() - payTime > manager.expireMillis) {
                SpUtils.remove(
                        manager.activity,
                        manager.queryKeyPrefix,
                        order.optString(StringDecoder.decode("b3JkZXJfbm9fbQ==")));
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgdGltZW91dCwgcmVtb3ZlIA==")
                        + order.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
