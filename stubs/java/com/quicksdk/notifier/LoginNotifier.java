// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the game's listener for the login result, kept by QuickSDK and called by the channel adapter.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}
