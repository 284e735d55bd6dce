package com.quicksdk.apiadapter.shuyouyouxi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.open.SYSDK;

public class PayAdapter implements IPayAdapter {
    private String tag;
    private OrderInfo orderInfo;
    private String orderID;

    public PayAdapter(){
        tag = ActivityAdapter.tag;
    }

    @Override
    public void pay(Activity activity, String QuickSDKOrderID,
                    String channelOrderID, OrderInfo info, GameRoleInfo gameRole) {
        Log.d(tag, "pay");

        if(info==null){
            Log.e(tag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return ;
        }else{
            orderID = QuickSDKOrderID;
            orderInfo = info;
            try {
                CheckGameRoleInfo.setGameRoleInfo(gameRole);

                SYOrderInfo syOrderInfo = new SYOrderInfo();
                syOrderInfo.setUid(UserAdapter.getInstance().getUserInfo(activity).getUID());

                String appId= AppConfig.getInstance().getConfigValue("cp_game_id");
                syOrderInfo.setAppId(appId);
                syOrderInfo.setServerId(gameRole.getServerID());
                syOrderInfo.setServerName(gameRole.getServerName());

                syOrderInfo.setRoleId(gameRole.getGameRoleID());
                syOrderInfo.setRoleName(gameRole.getGameRoleName());
                syOrderInfo.setRoleLevel(gameRole.getGameRoleLevel());

                syOrderInfo.setCpOrderId(QuickSDKOrderID);
                syOrderInfo.setMoney(String.valueOf(orderInfo.getAmount()));

                syOrderInfo.setProductId(orderInfo.getGoodsID());
                syOrderInfo.setProductName(orderInfo.getGoodsName());
                syOrderInfo.setProductDesc(orderInfo.getGoodsDesc());
                syOrderInfo.setCount(String.valueOf(orderInfo.getCount()));
                syOrderInfo.setQuantifier("个");
                syOrderInfo.setTime("1470809747");
                syOrderInfo.setExtString(QuickSDKOrderID);


                SYSDK.getInstance().pay(syOrderInfo, activity);

            } catch (Exception ex) {
                ExCollector.reportError(ex, ExNode.PAY);
                payFailed(ex);
            }

        }
    }
    @Override
    public void charge(Activity arg0, OrderInfo info, GameRoleInfo gameRole) {
    }
    @Override
    public String getPayParams() {
        return null;
    }

    public String getGoodsDes(){
        return new StringBuilder().append(orderInfo.getCount()==1?"":orderInfo.getCount())
                .append(orderInfo.getGoodsName()).toString();
    }

    public String getOrderId() {
        return TextUtils.isEmpty(orderID)?orderInfo.getCpOrderID():orderID;
    }

    public String getCallbackURL() {
        StringBuilder builder = new StringBuilder();
        builder.append("http://callback.sdk.quicksdk.net/callback/")
                .append(AppConfig.getInstance().getChannelType()).append("/").append(AppConfig.getInstance().getProductCode());
        return builder.toString();
    }

    public void paySuccessed() {
        Log.d(tag, "pay success");
        if(QuickSDK.getInstance().getPayNotifier()!=null){
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderID, orderInfo.getCpOrderID(),orderInfo.getExtrasParams());
        }
    }
    public void payFailed(Throwable ex) {
        Log.e(tag, "pay failed");
        SdkAdapter.printThrowableInfo(ex);
        if(QuickSDK.getInstance().getPayNotifier()!=null){
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), ex.getMessage(),"");
        }
    }
    public void payFailed(String msg) {
        Log.e(tag, "pay failed: "+msg);
        if(QuickSDK.getInstance().getPayNotifier()!=null){
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), msg==null?"":msg,"");
        }
    }
    public void payCanceled() {
        Log.d(tag, "pay canceled");
        if(QuickSDK.getInstance().getPayNotifier()!=null){
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    public static PayAdapter getInstance(){
        return AdapterHolder.adapter;
    }
    private static class  AdapterHolder{
        private static PayAdapter adapter =new PayAdapter();
    }


}
