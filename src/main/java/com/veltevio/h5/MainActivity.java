package com.veltevio.h5;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.veltevio.flplatform.core.IUserSystem;
import com.veltevio.flplatform.core.NativeHandle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * H5 游戏的原生端：页面发来的消息经 NativeHandle 分发到这里，再交给 torvato msdk；msdk 的结果写入日志（页面由 callJS 接收）。
 */
public class MainActivity extends Activity implements IUserSystem {

    private static final String TAG = "Game";
    /** 游戏在 torvato 后台的签名密钥 */
    public static final String GAME_KEY = "veltevio_h5_game_key";

    private final NativeHandle nativeHandle = new NativeHandle(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IFoxMsdk.getInstance().doInit(this, GAME_KEY, new IFoxMsdkCallback() {
            public void onInitSuccess() {
                callJS("onInitSuccess");
            }

            public void onInitFail(String msg) {
                callJS("onInitFail " + msg);
            }

            public void onLoginSuccess(Bundle bundle) {
                callJS("onLoginSuccess " + bundle);
            }

            public void onLoginFail(String msg) {
                callJS("onLoginFail " + msg);
            }

            public void onUserSwitchSuccess(Bundle bundle) {
                callJS("onUserSwitchSuccess " + bundle);
            }

            public void onUserSwitchFail(String msg) {
                callJS("onUserSwitchFail " + msg);
            }

            public void onLogoutSuccess() {
                callJS("onLogoutSuccess");
            }

            public void onLogoutFail(String msg) {
                callJS("onLogoutFail " + msg);
            }

            public void onPaySuccess(Bundle bundle) {
                callJS("onPaySuccess " + bundle);
            }

            public void onPayFail(String msg) {
                callJS("onPayFail " + msg);
            }

            public void onExitGameSuccess() {
                callJS("onExitGameSuccess");
                finish();
            }

            public void onExitGameFail() {
                callJS("onExitGameFail");
            }
        });
    }

    private static HashMap<String, String> toMap(JSONObject data) {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, data.optString(key));
        }
        return map;
    }

    private final AdCallback adCallback = new AdCallback() {
        public void callback(JSONObject result) {
            callJS("onAdResult " + result);
        }
    };

    public void onExitGameDialog() {
        IFoxMsdk.getInstance().doExitGame(this);
    }

    public void onFinallyExitGame() {
        finish();
    }

    public void onShowTool(JSONObject data) {
    }

    public void onGoSwitchUser() {
        IFoxMsdk.getInstance().userSwitch(this);
    }

    public void onGoLogout() {
        IFoxMsdk.getInstance().userLogout(this);
    }

    public void onGoLogin() {
        IFoxMsdk.getInstance().userLogin(this);
    }

    public void onService() {
    }

    public void onGoPurchase(JSONObject data) {
        IFoxMsdk.getInstance().userPay(this, toMap(data));
    }

    /** 角色数据上报：action 为 roleCreate / roleEnterGame / roleLevelUp / roleChangeName / serverSelect，其余字段为角色信息 */
    public void invokeLog(JSONObject data) {
        HashMap<String, String> role = toMap(data);
        String action = role.remove("action");
        if ("roleCreate".equals(action)) {
            IFoxMsdk.getInstance().roleCreate(role);
        } else if ("roleEnterGame".equals(action)) {
            IFoxMsdk.getInstance().roleEnterGame(role);
        } else if ("roleLevelUp".equals(action)) {
            IFoxMsdk.getInstance().roleLevelUp(role);
        } else if ("roleChangeName".equals(action)) {
            IFoxMsdk.getInstance().roleChangeName(role);
        } else if ("serverSelect".equals(action)) {
            IFoxMsdk.getInstance().serverSelect(role);
        }
    }

    public void loadGame(JSONObject data) {
    }

    public void showGame(JSONObject data) {
    }

    public void loadAds(JSONObject data) {
        IFoxMsdk.getInstance().loadRewardAd(this, data, adCallback);
    }

    public void showAds(JSONObject data) {
        IFoxMsdk.getInstance().showRewardAd(this, data, adCallback);
    }

    public void runRuntime() {
    }

    public void executeCommand(JSONObject data) {
    }

    public void copyToClipBoard(String content) {
    }

    public void getChannelName() {
    }

    /** 把结果交给游戏页面；页面不在本仓库，这里记入日志 */
    public void callJS(String value) {
        Log.i(TAG, value);
    }

    public void restart() {
    }

    public void reload() {
    }

    public void openURL(JSONObject data) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitGameDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IFoxMsdk.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        IFoxMsdk.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IFoxMsdk.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IFoxMsdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        IFoxMsdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IFoxMsdk.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IFoxMsdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IFoxMsdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IFoxMsdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        IFoxMsdk.getInstance().onConfigurationChanged(newConfig);
    }
}
