// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the channel adapter's payment.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
    void pay(Activity activity, String quickSdkOrderId, String channelOrderId, OrderInfo orderInfo,
             GameRoleInfo gameRoleInfo);

    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);

    String getPayParams();
}
