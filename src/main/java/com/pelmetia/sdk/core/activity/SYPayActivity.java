package com.pelmetia.sdk.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmetia.sdk.core.model.SYOrderInfo;
import com.pelmetia.sdk.core.utils.SYInflaterUtils;

/**
 * 测试模式支付页：在 WebView 中显示服务器返回的支付表单
 */
public class SYPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SYInflaterUtils.getLayout(this, "sy_activity_pay"));
        SYOrderInfo orderInfo = (SYOrderInfo) getIntent().getSerializableExtra("orderInfo");
        TextView title = (TextView) findViewById(SYInflaterUtils.getId(this, "sy_pay_tv_title"));
        title.setText(orderInfo.getProductName() + "  " + orderInfo.getMoney() + "元");
        WebView webView = (WebView) findViewById(SYInflaterUtils.getId(this, "sy_pay_web_view"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data"), "text/html", "utf-8", null);
        findViewById(SYInflaterUtils.getId(this, "sy_pay_rl_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
