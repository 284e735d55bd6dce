package com.torvato.sdk.msdk.controller;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;

import org.json.JSONObject;

/**
 * 订单轮询任务处理器，逐笔查询本地存储的订单。
 */
class OrderQueryHandler implements Handler.Callback {
    final OrderQueryManager queryManager;

    OrderQueryHandler(OrderQueryManager queryManager) {
        this.queryManager = queryManager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // 从本地缓存读取订单详情。
            String paydDataString = SpUtils.get(
                    queryManager.activity,
                    queryManager.queryKeyPrefix,
                    (String) msg.obj,
                    StringDecoder.decode(""));
            if (TextUtils.isEmpty(paydDataString)) {
                OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcGF5RGF0YVN0cmluZyBpcyBlbXB0eSwgb3JkZXJObyA9IA==")
                        + msg.obj);
                return true;
            }
            // 解析本地缓存的订单流水并记录日志。
            JSONObject orderInfoJson = new JSONObject(paydDataString);
            OUtils.log(StringDecoder.decode("T3JkZXJRdWVyeU1hbmFnZXItcXVlcnkgb3JkZXIsIHBheURhdGEgPSA=") + paydDataString);
            // 调用服务端查询订单状态。
            queryManager.requestOrderStatus(orderInfoJson);

            // 若距离支付已超过过期窗口则终止轮询。
            long payTime = orderInfoJson.optLong(StringDecoder.decode("cGF5VGltZQ=="), 0L);
            if (System.currentTimeMillis() - payTime <= queryManager.expireMillis) {
                queryManager.scheduleQuery((String) msg.obj, msg.arg1 * 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
