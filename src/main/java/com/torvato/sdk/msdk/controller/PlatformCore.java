package com.torvato.sdk.msdk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.session.SessionManager;
import com.torvato.sdk.framework.permission.PermissionCallback;
import com.torvato.sdk.framework.permission.PermissionRequester;
import com.torvato.sdk.m.IFoxMsdkCallback;
import com.torvato.sdk.m.interfaces.MsdkInterfaceExpand;
import com.torvato.sdk.m.model.bean.MsdkBean;

import java.util.HashMap;

public abstract class PlatformCore extends PlatformManager implements MsdkInterfaceExpand {
    public void setPlatformPayData(String payData) {
        this.payChannel = payData;
    }

    public void setPlatformCallBack(IFoxMsdkCallback callBack) {
        this.foxCallback = callBack;
    }

    public void setPlatformConfig(MsdkBean msdkBean) {
        this.msdkBean = msdkBean;
    }

    public void setPlatformContext(Context context) {
        this.appContext = context;
    }

    public void setRoleInfos(HashMap<String, String> role) {
        this.roleInfos = role;
    }

    public String getPlatformPayData() {
        return this.payChannel;
    }

    public IFoxMsdkCallback getPlatformCallBack() {
        return this.foxCallback;
    }

    public MsdkBean getPlatformConfig() {
        return this.msdkBean;
    }

    public Context getPlatformContext() {
        return this.appContext;
    }

    public HashMap<String, String> getRoleInfos() {
        return this.roleInfos;
    }

    public SessionManager getPlatformSingle() {
        return this.sdk;
    }

    /**
     * 根据平台需求，在此函数内加入一些初始化或其他sdk的操作
     */
    public void beforeInit(Context context, TorvatoCallback callback) {
        OUtils.callback(callback, 1);
    }

    /**
     * 当前sdk信息加入
     */
    @Override
    public void doInit(Context context, String platform, IFoxMsdkCallback callback) {
        setPlatform(this,context);
        super.doInit(context, platform, callback);
    }

    /**
     * 预留给每个平台使用
     * 不用会使用ee("")
     */
    public String getExtData(Context context) {
        return StringDecoder.ee("");
    }

    public boolean isNeedInputMoney() {
        return moneySelectEnabled;
    }

    public void setNeedInputMoney(boolean needInputMoney) {
        moneySelectEnabled = needInputMoney;
    }

    /**
     * 分提出共用权限代码，每个平台可重写，前置权限，设置其他初始化信息
     * 填写setNeedInputMoney(boolean isNeed) 适配平台支付输入金额功能
     */
    public void prePermission(Context context) {

    }

    public void requestPermissions(Activity context, String[] permissions, PermissionCallback permissionCallback) {
        PermissionRequester.request(context, permissions, permissionCallback);
    }

    //-----------------------------msdk接口模版------------------
    @Override
    public void mUserLogout(Context context) {
    }

    @Override
    public void mUserSwitch(Context context) {
    }

    @Override
    public void mOpenUserNameAuth(Context context, boolean isAdult) {
    }

    @Override
    public void mExitGame(Context context) {
    }


    @Override
    public void mRoleCreate(HashMap<String, String> infos) {
    }

    @Override
    public void mRoleEnterGame(HashMap<String, String> infos) {
    }

    @Override
    public void mRoleUpgrade(HashMap<String, String> infos) {
    }

    @Override
    public void mRoleUpdate(HashMap<String, String> infos) {
    }

    @Override
    public void mUserLogin(Context context) {
    }

    @Override
    public void mUserPay(Context context, HashMap<String, String> extras) {
    }

    @Override
    public void mOnStart() {
    }

    @Override
    public void mOnPause() {
    }

    @Override
    public void mInit(Context context) {
    }

    @Override
    public void mOnRestart() {
    }

    @Override
    public void mOnResume() {
    }

    @Override
    public void mOnStop() {
    }

    @Override
    public void mOnDestroy() {
    }

    @Override
    public void mOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void mOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void mOnNewIntent(Intent intent) {
    }

    @Override
    public void mOnConfigurationChanged(Configuration newConfig) {
    }
}
