// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: what a channel's com.quicksdk.apiadapter.<channel>.AdapterFactory hands out.
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
