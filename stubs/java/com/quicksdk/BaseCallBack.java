// Stand-in for QuickSDK (com.quicksdk), a closed vendor library that is not served.
// Here: the callback an extend function answers through (the adapter passes a JSONObject).
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object result);
}
