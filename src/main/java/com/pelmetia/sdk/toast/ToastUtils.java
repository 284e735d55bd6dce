/*
 * Shows the server's info text as a long Toast when a login or create-order JSON reply carries a
 * code other than 200. showToast parses the reply, stores the text in the static MESSAGE and posts
 * a Message holding the Context to the static handler. handleMessage then reads MESSAGE back and
 * shows it only if the Context is non-null and the text is non-empty.
 */
package com.pelmetia.sdk.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastUtils {
    /**
     * Carries the text from showToast to the handler, and is reset to empty on each login or order
     * call.
     */
    private static String MESSAGE = "";
    
    /**
     * 登录或下单返回的code不为200时，以Toast显示其中的info
     */
    public static void showToast(Context context, String json, String mark) {

        // mark is the receiver of equals, so it must not be null; any other mark does nothing.
        if (mark.equals("login__") || mark.equals("pay_createOrder__")) {
            MESSAGE = "";
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data = jsonObject.optJSONObject("data");
                int code = jsonObject.optInt("code");
                // optInt gives 0 when code is missing, which also takes this branch; for example
                // {"code":500,"info":"x"} shows x.
                if (code != 200) {
                    String info = jsonObject.optString("info");
                    MESSAGE = info;
                    
                    Message message = new Message();
                    message.obj = context;
                    
                    handler.sendMessage(message);
                    
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    
    private static Handler handler = new Handler(){
        
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            
            Context context = (Context) msg.obj;
            
            if(context != null && !MESSAGE.equals("")){
                Toast.makeText(context, MESSAGE, Toast.LENGTH_LONG).show();
            }
            
        }
    };

}
