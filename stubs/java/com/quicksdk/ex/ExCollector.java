// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here errors the channel adapter reports are written to the log (no crash server is reached).
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
    private static final String TAG = "QuickSDK";

    public static void reportError(Throwable error, ExNode node) {
        Log.e(TAG, "error in " + node, error);
    }
}
