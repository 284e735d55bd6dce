package com.torvato.sdk.msdk.controller;

import android.text.TextUtils;
import android.util.Base64;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.auth.AuthHelper;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.m.utils.SdkDialogHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 购买状态回调
 */
class PayOrderCallback implements HttpCallBack {
    final PlatformManager manager;
    final HashMap payMap;

    PayOrderCallback(PlatformManager manager, HashMap payMap) {
        this.manager = manager;
        this.payMap = payMap;
    }

    @Override
    public void onFail(int errorId, String result) {
        manager.foxCallback.onPayFail(result);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            int resultCode = jo.optInt(StringDecoder.decode("Y29kZQ=="));
            String message = jo.optString(StringDecoder.decode("bXNn"));
            if (resultCode == 200) {
                JSONObject resultJo = jo.optJSONObject(StringDecoder.decode("ZGF0YQ=="));
                if (resultJo == null) {
                    manager.foxCallback.onPayFail(StringDecoder.decode("5pSv5LuY5pWw5o2u5Li656m6"));
                    return;
                }
                if (AuthHelper.checkAuth(manager.appContext, resultJo, new PayRetryCallback(this))) {
                    return;
                }
                String serverOrderId = resultJo.optString(StringDecoder.decode("bXlfb3JkZXJfbm8="));
                String platformData = resultJo.optString(StringDecoder.decode("cGFydG5lcl9kYXRh"));
                String encodedContent = resultJo.optString(StringDecoder.decode("c3RhdHVz"));
                String content = StringDecoder.decode("");
                if (!TextUtils.isEmpty(encodedContent)) {
                    content = new String(Base64.decode(encodedContent.getBytes(), Base64.DEFAULT));
                }
                PayOrder payOrder = new PayOrder();
                payOrder.setAmount((String) this.payMap.get(StringDecoder.decode("bW9uZXk=")));
                payOrder.setOrderId((String) this.payMap.get(StringDecoder.decode("b3JkZXJfbm8=")));
                payOrder.setOrderSubject((String) this.payMap.get(StringDecoder.decode("b3JkZXJfbmFtZQ==")));
                payOrder.setOrderAttach((String) this.payMap.get(StringDecoder.decode("b3JkZXJfZXh0")));
                payOrder.setRoleId((String) this.payMap.get(StringDecoder.decode("cm9sZV9pZA==")));
                payOrder.setRoleName((String) this.payMap.get(StringDecoder.decode("cm9sZV9uYW1l")));
                payOrder.setRoleLevel((String) this.payMap.get(StringDecoder.decode("cm9sZV9sZXZlbA==")));
                payOrder.setRoleServerId((String) this.payMap.get(StringDecoder.decode("c2VydmVyX2lk")));
                payOrder.setRoleServerName((String) this.payMap.get(StringDecoder.decode("c2VydmVyX25hbWU=")));
                payOrder.setServerOrderId(serverOrderId);
                payOrder.setPayType(StringDecoder.decode(""));
                // 保存备用
                OrderQueryManager.getInstance().saveOrder(payOrder);
                if (TextUtils.isEmpty(content)) {
                    payMap.put(StringDecoder.decode("b3JkZXJfbm9fbQ=="), serverOrderId);
                    payMap.put(StringDecoder.decode("b3JkZXJfY2NoX2RhdGE="), platformData);
                    //call pay
                    manager.platformCore.mUserPay(manager.appContext, payMap);
                } else {
                    SdkDialogHelper.showPayDialog(manager.appContext, content, payOrder, new PaySdkCallback(this));
                }
            } else {
                manager.foxCallback.onPayFail(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            manager.foxCallback.onPayFail(StringDecoder.decode("5pWw5o2u6Kej5p6Q6ZSZ6K+v"));
        }
    }
}
