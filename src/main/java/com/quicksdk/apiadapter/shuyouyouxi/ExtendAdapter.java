package com.quicksdk.apiadapter.shuyouyouxi;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {
    private String tag;
    private int ageChannel;// 实名信息 年龄
    private boolean adultChannel;// 实名信息认证结果
    public ExtendAdapter(){
        tag = ActivityAdapter.tag;
    }
    // 打印调试 实名信息认证结果
    public void setAdultChannel(boolean option){
        adultChannel = option;
        Log.d(tag, "adultChannel=======" + adultChannel);
    }
    // 打印调试 实名信息 年龄
    public void setAgeChannel(int age){
        ageChannel = age;
        Log.d(tag, "ageChannel=======" + ageChannel);
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack,
                                               Object... objects) {
        Log.d(tag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + funcType);
        if(funcType == 105){
            getVerifiedInfo(activity,callBack);
        }
    }

    @Override
    public String callFunction(Activity activity, int funcType) {
        Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + funcType);
        if(funcType==105){
            getVerifiedInfo(activity,null);
        }
        return "";
    }

    @Override
    public boolean isFunctionSupported(int funcType) {
        Log.d(tag, "isSupportedFunc&&&&&&&&&&&&&&&&funcType===" + funcType);
        if(funcType==105 || funcType==106){
            return true;
        }
        return false;
    }

    @Override
    public void callFunctionWithParams(final Activity mContext,int funcId, Object... params) {
        Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + funcId);
        if(funcId==105){
            getVerifiedInfo(mContext,null);
        }
    }
    private void getVerifiedInfo(Activity mContext, BaseCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        boolean isAdult = adultChannel;
        int age = ageChannel;
        boolean resumeGame = true;
        try {
            jsonObject.put("uid",UserAdapter.getInstance().getUserInfo(mContext).getUID());
            jsonObject.put("age",age);
            jsonObject.put("realName",isAdult);
            jsonObject.put("resumeGame",resumeGame);
            jsonObject.put("other","");
        }catch (JSONException e){}
        String jsonStr=""+jsonObject;
        Log.d(tag, jsonStr);
        if(callBack!=null){
            callBack.onSuccess(jsonObject);
        }
        UserAdapter.getInstance().getUserInfo(mContext).setRealName(isAdult?"1":"0");
        UserAdapter.getInstance().getUserInfo(mContext).setAge(age>=18?"18":"0");
        Extend.getInstance().callPlugin(mContext, 10086, UserAdapter.getInstance().getUserInfo(mContext));

    }
    public static ExtendAdapter getInstance(){
        return AdapterHolder.adapter;
    }
    private static class  AdapterHolder{
        private static ExtendAdapter adapter =new ExtendAdapter();
    }


}
