/*
 * Stand-in for the Dorrevik channel SDK's result callback (com.dorrevik.CallbackListener),
 * shaped as com.pelmetia.sdk.third.ThirdApi uses it: 2000 ok, 2001 failed, 2002 cancelled.
 */
package com.dorrevik;

public interface CallbackListener<T> {
    void callback(int errorCode, T data);
}
