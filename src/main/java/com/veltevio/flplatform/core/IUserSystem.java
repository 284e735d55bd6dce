/*
 * Callbacks that the host implements so that NativeHandle can route each message code to one
 * method. Methods taking a JSONObject receive the message payload cast directly, and string
 * methods receive it as text.
 */
package com.veltevio.flplatform.core;

import org.json.JSONObject;

/**
 * NativeHandle casts the implementation to Context to show toasts, so it must also be a Context,
 * such as an Activity.
 */
public interface IUserSystem {
    public void onExitGameDialog();

    public void onFinallyExitGame();

    public void onShowTool(JSONObject data);

    public void onGoSwitchUser();

    public void onGoLogout();

    public void onGoLogin();

    public void onService();

    public void onGoPurchase(JSONObject data);

    public void invokeLog(JSONObject data);

    public void loadGame(JSONObject data);

    public void showGame(JSONObject data);

    public void loadAds(JSONObject data);

    public void showAds(JSONObject data);

    public void runRuntime();

    public void executeCommand(JSONObject data);

    public void copyToClipBoard(String content);

    public void getChannelName();

    public void callJS(String value);

    public void restart();

    public void reload();

    public void openURL(JSONObject data);
}
