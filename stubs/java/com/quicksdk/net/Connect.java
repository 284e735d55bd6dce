// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the check of a channel login. QuickSDK verifies the channel's user with its own
// server (a sign-in service that is not reached here), so the user the channel signed in
// is accepted as it is and handed to the notifier.
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
    private static final Connect INSTANCE = new Connect();

    public static Connect getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier != null) {
            notifier.onSuccess(userInfo);
        }
    }
}
