package com.torvato.sdk.confuse.login;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.api.ApiUrls;
import com.torvato.sdk.framework.web.SdkWebManager;

final class PrivacyPolicySpan extends ClickableSpan {
    final Context context;

    PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        if (TextUtils.isEmpty(ApiUrls.privacyUrl)) {
            Toast.makeText(this.context, StringDecoder.ee("6K+35rGC55qE5Zyw5Z2A5Li656m6"), Toast.LENGTH_SHORT).show();
            return;
        }
        SdkWebManager.showSdkWebActivity(this.context, ApiUrls.privacyUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(Color.parseColor(StringDecoder.ee("I2ZmMzMzMzMz")));
    }
}
