// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the game's listener for the payment result, kept by QuickSDK and called by the channel adapter.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

    void onFailed(String cpOrderId, String message, String trace);

    void onCancel(String cpOrderId);
}
