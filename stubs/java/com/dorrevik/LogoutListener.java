/*
 * Stand-in for the Dorrevik channel SDK's logout listener (com.dorrevik.LogoutListener),
 * shaped as com.pelmetia.sdk.third.ThirdApi implements it.
 */
package com.dorrevik;

public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutError(String error);
}
