package com.torvato.sdk.msdk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.torvato.open.interfaces.AdCallback;
import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.sdk.confuse.bridge.WxBridge;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.m.interfaces.MsdkInterface;
import com.torvato.sdk.m.model.bean.MAppBean;
import com.torvato.sdk.model.GameConfigLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class MsdkCore implements MsdkInterface {
   public SdkController platform = new SdkController();

   @Deprecated
   public void openSdkCustomerService(Context context) {
   }

   public void destroyBannerAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.a(activity, params, callback);
   }

   public void destroyNativeAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.b(activity, params, callback);
   }

   @Override
   public void doExitGame(Context context) {
      this.platform.doExitGame(context);
   }

   @Override
   public void doInit(Context context, String config, IFoxMsdkCallback callback) {
      this.platform.doInit(context, config, callback);
   }

   public MAppBean getAppConfig(Context context) {
      MAppBean appBean = GameConfigLoader.load(context);
      return appBean;
   }

   public String getGid(Context context) {
      return this.getAppConfig(context).getGid();
   }

   public String getMid(Context context) {
      return this.getAppConfig(context).getMid();
   }

   public String getPMid(Context context) {
      return this.getAppConfig(context).getP_mid();
   }

   public String getPid(Context context) {
      return this.getAppConfig(context).getPid();
   }

   public String getSdkVer(Context context) {
      return this.getAppConfig(context).getSdkVer();
   }

   public String getWechatAppId() {
      return WxBridge.appId;
   }

   public void handle(Activity activity, JSONObject params, TorvatoCallback callback) {
      this.platform.invokeModule(activity, params, callback);
   }

   public void loadBannerAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.c(activity, params, callback);
   }

   public void loadFullVideoAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.d(activity, params, callback);
   }

   public void loadInterstitialAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.e(activity, params, callback);
   }

   public void loadNativeAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.f(activity, params, callback);
   }

   public void loadRewardAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.g(activity, params, callback);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      this.platform.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      this.platform.onConfigurationChanged(configuration);
   }

   @Override
   public void onDestroy() {
      this.platform.onDestroy();
   }

   @Override
   public void onNewIntent(Intent intent) {
      this.platform.onNewIntent(intent);
   }

   @Override
   public void onPause() {
      this.platform.onPause();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      this.platform.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   @Override
   public void onRestart() {
      this.platform.onRestart();
   }

   @Override
   public void onResume() {
      this.platform.onResume();
   }

   @Override
   public void onStart() {
      this.platform.onStart();
   }

   @Override
   public void onStop() {
      this.platform.onStop();
   }

   @Override
   public void roleChangeName(HashMap<String, String> roleInfo) {
      SdkController.mainHandler.post(new RoleChangeNameTask(this, roleInfo));
   }

   @Override
   public void roleCreate(HashMap<String, String> roleInfo) {
      SdkController.mainHandler.post(new RoleCreateTask(this, roleInfo));
   }

   @Override
   public void roleEnterGame(HashMap<String, String> roleInfo) {
      SdkController.mainHandler.post(new RoleEnterGameTask(this, roleInfo));
   }

   @Override
   public void roleLevelUp(HashMap<String, String> roleInfo) {
      SdkController.mainHandler.post(new RoleLevelUpTask(this, roleInfo));
   }

   @Override
   public void serverSelect(HashMap<String, String> roleInfo) {
      SdkController.mainHandler.post(new ServerSelectTask(this, roleInfo));
   }

   public void showFullVideoAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.h(activity, params, callback);
   }

   public void showInterstitialAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.i(activity, params, callback);
   }

   public void showRewardAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.j(activity, params, callback);
   }

   public void showSplashAd(Activity activity, JSONObject params, AdCallback callback) {
      this.platform.k(activity, params, callback);
   }

   @Override
   public void userLogin(Context context) {
      this.platform.userLogin(context);
   }

   @Override
   public void userLogout(Context context) {
      this.platform.userLogout(context);
   }

   @Override
   public void userPay(Context context, HashMap<String, String> payParams) {
      this.platform.userPay(context, payParams);
   }

   @Override
   public void userSwitch(Context context) {
      this.platform.userSwitch(context);
   }

   @Deprecated
   public void sendredpacket(String data) {
   }

   @Override
   @Deprecated
   public void openUserNameAuth(Context context, boolean enabled) {
   }

   @Deprecated
   public void openUserSuperVip(Context context) {
   }
}
