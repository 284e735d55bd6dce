/*
 * Turns Handler messages into calls on an IUserSystem. Senders put one of the Config codes in
 * Message.what and any payload in Message.obj. handleMessage runs the matching callback on the
 * handler's thread, and a few codes are handled directly, such as a short toast.
 */
package com.veltevio.flplatform.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * The implicit no-argument Handler constructor binds to the Looper of the constructing thread, so
 * create this on the thread that should run the callbacks, usually the UI thread.
 */
public class NativeHandle extends Handler {
    private IUserSystem s_baseActivity;

    public NativeHandle(IUserSystem baseActivity) {
        this.s_baseActivity = baseActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A code with no case here, such as MSG_START, falls through the switch and is dropped
        // silently.
        switch (msg.what) {
            case Config.MSG_RESTART:
                s_baseActivity.restart();
                break;
            case Config.MSG_GET_CHANNEL_NAME:
                s_baseActivity.getChannelName();
                break;
            case Config.MSG_CALL_JS:
                // toString accepts any payload type, but a null obj throws a NullPointerException
                // here.
                s_baseActivity.callJS(msg.obj.toString());
                break;
            case Config.MSG_COPY_STR:
                // The payload must be a String here and a JSONObject for the JSON cases, or the
                // cast throws a ClassCastException.
                s_baseActivity.copyToClipBoard((String) msg.obj);
                break;
            case Config.MSG_OPEN_URL:
                s_baseActivity.openURL((JSONObject) msg.obj);
                break;
            case Config.MSG_TOAST:
                // This cast only works because the IUserSystem implementation is also a Context.
                Toast.makeText((Context) s_baseActivity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;

            case Config.MSG_GO_EXECUTECOMMAND:
                s_baseActivity.executeCommand((JSONObject) msg.obj);
                break;
            case Config.MSG_GO_INVOKELOG:
                s_baseActivity.invokeLog((JSONObject) msg.obj);
                break;
            case Config.MSG_GO_SHOWTOOL:
                s_baseActivity.onShowTool((JSONObject) msg.obj);
                break;
            case Config.MSG_GO_PURCHASE:
                s_baseActivity.onGoPurchase((JSONObject) msg.obj);
                break;
            case Config.MSG_GO_LOGIN:
                s_baseActivity.onGoLogin();
                break;
            case Config.MSG_GO_LOGOUT:
                s_baseActivity.onGoLogout();
                break;
            case Config.MSG_GO_SWITCHUSER:
                s_baseActivity.onGoSwitchUser();
                break;

            case Config.MSG_RUN_RUNTIME:
                s_baseActivity.runRuntime();
                break;
            case Config.MSG_GO_SERVICE:
                s_baseActivity.onService();
                break;
            case Config.MSG_GO_LOAD_ADS:
                s_baseActivity.loadAds((JSONObject) msg.obj);
                break;
            case Config.MSG_GO_SHOW_ADS:
                s_baseActivity.showAds((JSONObject) msg.obj);
                break;
            case Config.MSG_GO_LOAD_GAME:
                s_baseActivity.loadGame((JSONObject) msg.obj);
                break;
            case Config.MSG_GO_SHOW_GAME:
                s_baseActivity.showGame((JSONObject) msg.obj);
                break;

            case Config.MSG_DIALOG_EXIT:
                s_baseActivity.onExitGameDialog();
                break;
            case Config.MSG_CONFIRM_EXIT:
                s_baseActivity.onFinallyExitGame();
                break;

        }
    }
}
