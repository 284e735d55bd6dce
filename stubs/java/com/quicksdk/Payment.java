// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here Payment gives each order a QuickSDK order id (made locally: no QuickSDK server
// is reached) and hands it with the game's order and role to the channel's pay adapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.concurrent.atomic.AtomicInteger;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    private final AtomicInteger sequence = new AtomicInteger();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        IAdapterFactory factory = AdapterLoader.factory(activity);
        if (factory == null) {
            if (QuickSDK.getInstance().getPayNotifier() != null) {
                QuickSDK.getInstance().getPayNotifier().onFailed(
                        orderInfo == null ? "" : orderInfo.getCpOrderID(), "no channel adapter", "");
            }
            return;
        }
        String quickOrderId = String.format("QK%d%04d", System.currentTimeMillis(), sequence.incrementAndGet() % 10000);
        factory.adtPay().pay(activity, quickOrderId, "", orderInfo, gameRoleInfo);
    }
}
