package com.torvato.sdk.msdk.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.utils.RequestSigner;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.m.IFoxMsdk;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.msdk.http.MReqPublic;
import com.torvato.sdk.msdk.http.ServerConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class OrderQueryManager {
   public static final String TAG = StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXIt");
   String queryKeyPrefix = StringDecoder.ee("Ymhfb3JkZXJfcXVlcnk=");
   private String successOrderKey = StringDecoder.ee("c3VjY2Vzc19vcmRlcl9ubw==");
   @SuppressLint("StaticFieldLeak")
   private static volatile OrderQueryManager instance;
   private Handler handler = new Handler(Looper.getMainLooper(), new OrderQueryHandler(this));
   private int queryDelay = 30000;
   int expireMillis = 7200000;
   Activity activity;
   private boolean initialized = false;
   private HttpClient httpClient;

   private void queryLater(String orderNo) {
      this.scheduleQuery(orderNo, this.queryDelay);
   }

   public synchronized void saveSuccessOrder(String orderNo) {
      SpUtils.put(this.activity, this.successOrderKey, orderNo, orderNo);
   }

   public void processPendingOrders() {
      try {
         Map pending = SpUtils.getAll(this.activity, this.queryKeyPrefix);
         if (pending == null) {
            OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItbm8gbmVlZCBxdWVyeSBvcmRlcg=="));
            return;
         }

         OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgcXVlcnkgc2l6ZSA9IA==") + pending.size());
         Iterator keys = pending.keySet().iterator();

         while(true) {
            while(true) {
               if (!keys.hasNext()) {
                  return;
               }

               String orderNo = (String)keys.next();

               // a failure on one order does not stop the others
               try {
                  String payData = SpUtils.get(this.activity, this.queryKeyPrefix, orderNo, StringDecoder.ee(""));
                  if (!TextUtils.isEmpty(payData)) {
                     JSONObject order = new JSONObject(payData);
                     OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItcXVlcnkgb3JkZXIsIHBheURhdGEgPSA=") + payData);
                     this.requestOrderStatus(order);
                  } else {
                     OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItcGF5RGF0YVN0cmluZyBpcyBlbXB0eSwgb3JkZXJObyA9IA==") + orderNo);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void queryAllOrders() {
      this.processPendingOrders();
      this.handler.removeMessages(0);

      try {
         Map pending = SpUtils.getAll(this.activity, this.queryKeyPrefix);
         if (pending == null) {
            OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItbm8gbmVlZCBxdWVyeSBvcmRlcg=="));
            return;
         }

         OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgcXVlcnkgc2l6ZSA9IA==") + pending.size());
         Iterator keys = pending.keySet().iterator();

         while(keys.hasNext()) {
            String orderNo = (String)keys.next();
            this.queryLater(orderNo);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private OrderQueryManager() {
   }

   public static OrderQueryManager getInstance() {
      if (instance == null) {
         synchronized(OrderQueryManager.class) {
            if (instance == null) {
               instance = new OrderQueryManager();
            }
         }
      }

      return instance;
   }

   public synchronized void init(Activity activity) {
      if (!this.initialized) {
         this.initialized = true;
      }

      String gameId = GameInfo.getGameId(activity);
      String gamePid = GameInfo.getGamePid(activity);
      this.queryKeyPrefix = StringDecoder.ee("Ymhfb3JkZXJfcXVlcnlf") + gameId + StringDecoder.ee("Xw==") + gamePid;
      OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItc3AgPSA=") + this.queryKeyPrefix);
      this.activity = activity;
      this.httpClient = new HttpClient(activity);
      this.httpClient.setDebugEnabled(SdkLog.enabled || SdkLogger.debugEnabled);
      OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItT3JkZXJRdWVyeU1hbmFnZXIgaW5pdA=="));
   }

   public synchronized void removeOrder(String orderNo) {
      try {
         if (!TextUtils.isEmpty(orderNo)) {
            SpUtils.remove(this.activity, this.queryKeyPrefix, orderNo);
            OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItcmVtb3ZlIHF1ZXJ5IG9yZGVyLCA=") + orderNo);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public synchronized boolean notifyPaySuccess(String orderNo) {
      boolean result = false;

      try {
         if (this.isSuccessOrder(orderNo)) {
            OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItYWxyZWFkeSBzdWNjZXNzLCBvcmRlck5vTSA9IA==") + orderNo);
            result = true;
         } else {
            String payData = SpUtils.get(this.activity, this.queryKeyPrefix, orderNo, StringDecoder.ee(""));
            if (TextUtils.isEmpty(payData)) {
               OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItcGF5RGF0YVN0cmluZyBpcyBlbXB0eSwgb3JkZXJObyA9IA==") + orderNo);
            } else {
               OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgcGxheSBzdWNjZXNzIHBheURhdGEgPSA=") + payData);
               JSONObject order = new JSONObject(payData);
               PlatformLogCore logCore = IFoxMsdk.getInstance().platform.getLogCore();

               try {
                  MReqPublic.report2Server(this.activity, StringDecoder.ee("c2RrX3BheV9zdWNjZXNz"), new JSONObject(payData));
               } catch (Exception e) {
                  e.printStackTrace();
               }

               if (logCore != null) {
                  Bundle bundle = new Bundle();
                  bundle.putString(StringDecoder.ee("bW9uZXk="), order.optString(StringDecoder.ee("bW9uZXk="), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("b3JkZXJfbm9fbQ=="), order.optString(StringDecoder.ee("b3JkZXJfbm9fbQ=="), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("b3JkZXJfbmFtZQ=="), order.optString(StringDecoder.ee("b3JkZXJfbmFtZQ=="), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("cm9sZV9pZA=="), order.optString(StringDecoder.ee("cm9sZV9pZA=="), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("cm9sZV9uYW1l"), order.optString(StringDecoder.ee("cm9sZV9uYW1l"), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("cm9sZV9sZXZlbA=="), order.optString(StringDecoder.ee("cm9sZV9sZXZlbA=="), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("c2VydmVyX2lk"), order.optString(StringDecoder.ee("c2VydmVyX2lk"), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("c2VydmVyX25hbWU="), order.optString(StringDecoder.ee("c2VydmVyX25hbWU="), StringDecoder.ee("")));
                  bundle.putString(StringDecoder.ee("cGF5VHlwZQ=="), order.optString(StringDecoder.ee("cGF5VHlwZQ=="), StringDecoder.ee("MA==")));
                  bundle.putString(StringDecoder.ee("c3RhdGU="), StringDecoder.ee("c3VjY2Vzcw=="));
                  OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItY2FsbGJhY2sgbG9nIHBheURhdGEgPSA=") + order.toString());
                  logCore.LogPayFinish(bundle);
                  result = true;
               } else {
                  result = false;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   void requestOrderStatus(JSONObject order) {
      try {
         HashMap<String, String> params = new HashMap<>();
         params.put(StringDecoder.ee("cGlk"), GameInfo.getGamePid(this.activity));
         params.put(StringDecoder.ee("Z2lk"), GameInfo.getGameId(this.activity));
         params.put(StringDecoder.ee("YWNjZXNzX3Rva2Vu"), GameInfo.getUserToken(this.activity));
         params.put(StringDecoder.ee("bXlfb3JkZXJfbm8="), order.optString(StringDecoder.ee("b3JkZXJfbm9fbQ==")));
         params.put(StringDecoder.ee("dG0="), StringDecoder.ee("") + System.currentTimeMillis() / 1000L);
         HttpRequest request = new HttpRequest();
         request.setUrl(ServerConfig.ORDER_QUERY_URL);
         request.setParams(RequestSigner.signParams(this.activity, params));
         request.setShowLoading(false);
         this.httpClient.post2(request, new OrderQueryCallback(this, order));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void saveOrder(PayOrder payOrder) {
      try {
         if (TextUtils.isEmpty(payOrder.getOrderNo())) {
            OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItb3JkZXIgbm8gaXMgZW1wdHksIG9yZGVyID0g") + payOrder.toString());
            return;
         }

         JSONObject order = new JSONObject();
         order.put(StringDecoder.ee("bW9uZXk="), payOrder.getAmount());
         order.put(StringDecoder.ee("b3JkZXJfbm9fbQ=="), payOrder.getOrderNo());
         order.put(StringDecoder.ee("b3JkZXJfbmFtZQ=="), payOrder.getProductName());
         order.put(StringDecoder.ee("cm9sZV9pZA=="), payOrder.getRoleId());
         order.put(StringDecoder.ee("cm9sZV9uYW1l"), payOrder.getRoleName());
         order.put(StringDecoder.ee("cm9sZV9sZXZlbA=="), payOrder.getRoleLevel());
         order.put(StringDecoder.ee("c2VydmVyX2lk"), payOrder.getServerId());
         order.put(StringDecoder.ee("c2VydmVyX25hbWU="), payOrder.getServerName());
         order.put(StringDecoder.ee("cGF5VHlwZQ=="), StringDecoder.ee("MA=="));
         order.put(StringDecoder.ee("cGF5VGltZQ=="), System.currentTimeMillis());
         SpUtils.put(this.activity, this.queryKeyPrefix, payOrder.getOrderNo(), order.toString());
         this.queryLater(payOrder.getOrderNo());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   final void scheduleQuery(String orderNo, int delayMillis) {
      try {
         Message message = Message.obtain();
         message.what = 0;
         message.obj = orderNo;
         message.arg1 = delayMillis;
         this.handler.sendMessageDelayed(message, (long)message.arg1);
         OUtils.log(StringDecoder.ee("T3JkZXJRdWVyeU1hbmFnZXItZGVsYXkgcXVlcnkgb3JkZXIsIG9yZGVyTm9NID0g") + orderNo + StringDecoder.ee("IGRlbGF5TWlsbGlzID0g") + delayMillis);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public synchronized boolean isSuccessOrder(String orderNo) {
      boolean found = SpUtils.getSp(this.activity, this.successOrderKey).contains(orderNo);
      return found;
   }
}
