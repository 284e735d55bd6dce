package com.torvato.sdk.framework.web.plugs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.framework.web.SdkWebCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkWebveiwClient extends WebViewClient {
    private static final String QQ = StringDecoder.decode("cXE6");
    private static final String WEIXIN = StringDecoder.decode("d2VpeGluOg==");
    private static final String MAILTO = StringDecoder.decode("bWFpbHRvOg==");
    private static final String TEL = StringDecoder.decode("dGVsOg==");

    private Context mContext;
    private SdkWebCallback mCallback;

    public SdkWebveiwClient(Context context) {
        this.mContext = context;
    }

    public SdkWebveiwClient(Context context, SdkWebCallback callback) {
        this.mCallback = callback;
        this.mContext = context;
    }

    private void handleAlipayWebUrl(String uri) {
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode("c2NoZW1lPSguKj8pOw==")).matcher(uri);
            matcher.find();
            String app = matcher.group(1);

            Matcher pkgMatcher = Pattern.compile(StringDecoder.decode("cGFja2FnZT0oLio/KTs=")).matcher(uri);
            pkgMatcher.find();
            String pkgName = pkgMatcher.group(1);

            Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
            String replaceSch = StringDecoder.decode("aW50ZW50");
            // 用链接中携带的scheme替换开头的scheme
            if(!TextUtils.isEmpty(app)) {
                uri = uri.replaceFirst(replaceSch, app);
            }
            intent.setData(Uri.parse(uri));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if(!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }

            if (SdkWebJsInterface.checkApkExist(mContext, intent)) {
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, StringDecoder.decode("5rKh5pyJ5om+5Yiw5Y+v55So55qE5bqU55So"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleAppUrl(String uri) {
        Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
        intent.setData(Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (SdkWebJsInterface.checkApkExist(mContext, intent)) {
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, StringDecoder.decode("5rKh5pyJ5om+5Yiw5Y+v55So55qE5bqU55SoLg=="), Toast.LENGTH_SHORT).show();
        }
    }

    private void openQQ(String qq) {
        Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNFTkQ="));
        StringDecoder.decode("");
        String content = StringDecoder.decode("5bey5aSN5Yi2UVHlj7fnoIHliLDliarotLTniYg=");
        CommonUtil.copyString2System(mContext, qq, content);
        intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNFTkRUTw=="));
        intent.addCategory(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuY2F0ZWdvcnkuREVGQVVMVA=="));
        intent.setData(Uri.parse(StringDecoder.decode("aW10bzovL3Fx")));
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext, StringDecoder.decode("5oKo55qE5omL5py65pyq5a6J6KOF5omL5py6UVE="));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mCallback != null) {
            mCallback.loadFinish();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mCallback != null) {
            mCallback.loadStart(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mCallback != null) {
            mCallback.loadError(description);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        Logger.logError(StringDecoder.decode("c2hvdWxkT3ZlcnJpZGVVcmxMb2FkaW5nOg==") + url);
        if (url == null) {
        } else if (url.startsWith(StringDecoder.decode("d2VpeGluOi8v"))) {
            handleAppUrl(url);
        } else if (url.startsWith(StringDecoder.decode("YWxpcGF5"))) {
            handleAppUrl(url);
        } else if (url.startsWith(StringDecoder.decode("aW50ZW50")) && url.contains(StringDecoder.decode("YWxpcGF5"))) {
            // 支付宝intent链接，交给能处理该链接的客户端打开
            handleAlipayWebUrl(url);
        } else if (url.startsWith(StringDecoder.decode("dGVsOg=="))) {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLkRJQUw="));
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
        } else if (url.startsWith(StringDecoder.decode("cXE6"))) {
            //用户通过qq联系方式，则复制qq号码，然后打开qq
            String queNumber = url.substring(3);
            openQQ(queNumber);
        } else if (url.startsWith(StringDecoder.decode("d2VpeGluOg=="))) {
            String pName = StringDecoder.decode("Y29tLnRlbmNlbnQubW0=");
            String number = url.substring(7);

            if (CommonUtil.isInstallApp(mContext, pName)) {
                CommonUtil.launchApp(mContext, pName);
                CommonUtil.copyString2System(mContext, number, StringDecoder.decode("5b6u5L+h5Y+35bey5aSN5Yi25Yiw57KY6LS05p2/"));
            } else {
                showToast(mContext, StringDecoder.decode("5pyq5a6J6KOF5b6u5L+h77yM5peg5rOV5omT5byA"));
            }
        } else if (url.startsWith(StringDecoder.decode("bWFpbHRvOg=="))) {
            Uri mailUri = Uri.parse(url);
            Intent mailIntent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="), mailUri);
            mContext.startActivity(mailIntent);
        } else {
            view.loadUrl(url);
        }

        return true;
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
