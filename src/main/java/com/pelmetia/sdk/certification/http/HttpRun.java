/*
 * Runnable that performs one form-style POST and reports through HttpCallBack. run first refuses
 * to connect when a proxy is configured. Otherwise it sends the map as key=value pairs joined by
 * &, applies the given headers, and maps the result: an HTTP 200 body to doSucess, any other
 * status to doFailure type 1, and a proxy or any exception to doFailure type 2. httpTag prefixes
 * the proxy and exception messages.
 */
package com.pelmetia.sdk.certification.http;

import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.ToastUtil;
import com.pelmetia.sdk.open.SYSDK;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpRun implements Runnable {
    private Map map;
    private String url;
    private HttpCallBack callBack;
    private Map<String,String> requestHead;
    private static final String TAG = "Pelmetia";
    private String httpTag = "";
    HttpRun(String url, Map map, HttpCallBack callBack, Map<String, String> header, String httpTag){
        this.url = url;
        this.map = map;
        this.callBack = callBack;
        this.requestHead = header;
        this.httpTag = httpTag + "__";
    }
    @Override
    public void run() {
        try {
            //设置了代理时不发起请求
            if (checkWifiProxy()) {
                LogUtils.i(TAG,httpTag+"HTTP请求失败：代理不能请求");
                ToastUtil.showToastInThread(SYSDK.getInstance().getActivity(),"代理不能请求");
                callBack.doFailure(httpTag+"HTTP请求失败：代理不能请求", 2);
            } else {
                URL loadurl = new URL(url);
                Log.e(TAG,"请求地址："+url);
                HttpURLConnection connection = (HttpURLConnection) loadurl.openConnection();
                connection.setRequestMethod("POST");
                // Five-second limits apply to both connect and read; when one expires, the
                // exception lands in the catch as type 2.
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
                //设置是否从HttpURLConnection读入
                connection.setDoInput(true);
                //设置是否向HttpURLConnection输出
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                //设置不使用缓存
                connection.setUseCaches(false);

                String paramJson = getParams(map, StandardCharsets.UTF_8+"");
                Log.e(TAG,"paramJson:"+paramJson);
                byte[] data = paramJson.getBytes();
                for (Object key :map.keySet()){
                    String thisKey = String.valueOf(key);
                    Log.e(TAG,"请求参数："+map.get(thisKey));
                }
                if (requestHead != null){
                    //这里添加HTTP请求的head
                    for (String key :requestHead.keySet()){
                        Log.e(TAG,"请求头,key:" + key +"   value:"+ requestHead.get(key));
                        connection.setRequestProperty(key, requestHead.get(key));
                    }
                }
                // getOutputStream opens the connection implicitly, and getResponseCode then waits
                // for the reply.
                connection.getOutputStream().write(data);
                int responseCode = connection.getResponseCode();
                if(responseCode == 200){
                    InputStream inputStream = connection.getInputStream();
                    String result = com.pelmetia.sdk.core.http.HttpUtils.toString(inputStream);
                    Log.e(TAG,"请求成功，返回值："+result);
                    if (callBack!=null){
                        callBack.doSucess(result);
                    }
                }else{
                    // Unlike the other failures, this message carries no httpTag prefix.
                    callBack.doFailure("请求失败，HTTPCODE:"+responseCode, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.doFailure(httpTag+"请求异常", 2);
        }
    }

    /**
     * Appends each entry as key=value& and then cuts at the last &. For example, {uid=7,
     * game_id=3} gives uid=7&game_id=3 or the reverse, since HashMap iteration order is not fixed.
     */
    private String getParams(Map<String, String> params, String pageCode) {
        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            builder.append(key).append("=").append(params.get(key)).append("&");
        }
        String paramsString = builder.substring(0, builder.lastIndexOf("&"));
        return paramsString;
    }


    /**
     * 判断是否设置了代理
     */
    public boolean checkWifiProxy() {
        boolean isProxyContion;
        String proxyAddress;
        int proxyPort;
        // From API 14, the proxy is read from the http.proxyHost and http.proxyPort system
        // properties; older versions ask android.net.Proxy using the SDK context.
        isProxyContion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (isProxyContion) {
            proxyAddress = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            // A missing port becomes -1, which means no proxy. A non-numeric port throws, and
            // run's catch reports that as type 2.
            proxyPort = Integer.parseInt(!TextUtils.isEmpty(port) ? port : "-1");
        } else {
            proxyAddress = Proxy.getHost(SYSDK.getInstance().context);
            proxyPort = Proxy.getPort(SYSDK.getInstance().context);
        }
        LogUtils.d(TAG, "proxyAddress :" + proxyAddress + ", prot : " + proxyPort);
        LogUtils.d(TAG, "checkWifiProxy: " + (!TextUtils.isEmpty(proxyAddress) && proxyPort != -1));
        // True only when a host is set and a port was found.
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }
}
