/*
 * Channel-side contract: each operation reports its outcome as a message or data object plus an
 * int code; Result is a separate generic success/failure callback.
 */
package com.pelmetia.sdk.open;

public interface ICallBack {
    void initSdk(String msg, int code);
    void login(Object data,int code);
    void logout(String msg, int code);
    void exit(String msg, int code);
    void switchAccount(Object data, int code);
    void pay(int code, String... params);
    void submitRoleInfo(String msg, int code);
    void showFloatWindow(String msg, int code);

    interface Result {
        void success(Object data);
        void failed(String msg, int failedCode);
    }
}
