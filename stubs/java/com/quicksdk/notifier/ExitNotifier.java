// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the game's listener for the exit result, kept by QuickSDK and called by the channel adapter.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
