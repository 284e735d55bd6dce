/*
 * Stand-in for the Dorrevik channel SDK's role-report listener (com.dorrevik.ResultListener),
 * shaped as com.pelmetia.sdk.third.ThirdApi implements it ("true" = reported).
 */
package com.dorrevik;

public interface ResultListener {
    void onResult(Object result);
}
