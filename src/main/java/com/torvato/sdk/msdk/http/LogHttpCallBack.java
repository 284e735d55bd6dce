package com.torvato.sdk.msdk.http;

import android.os.Bundle;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.log.Logger;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.m.utils.SdkLogger;

class LogHttpCallBack implements HttpCallBack {

    final GameApiClient owner;
    final String label;
    final String detail;

    LogHttpCallBack(GameApiClient owner, String label, String detail) {
        this.owner = owner;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public void onFail(int status, String errorText) {
        SdkLogger.logWarn(label + StringDecoder.decode("6KeS6Imy5o+Q5Lqk5aSx6LSl"));
        if (Logger.operationLogEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cm9sZQ=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), label);
                bundle.putString(StringDecoder.decode("cm9sZV9pbmZv"), detail);
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("ZmFpbA=="));
                bundle.putString(StringDecoder.decode("Y29kZQ=="), String.valueOf(status));
                bundle.putString(StringDecoder.decode("ZXJyb3JNc2c="), errorText);
                Logger.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(String response) {
        SdkLogger.logWarn(label + StringDecoder.decode("6KeS6Imy5o+Q5Lqk5oiQ5Yqf"));
        if (Logger.operationLogEnabled) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode("bG9nVHlwZQ=="), StringDecoder.decode("cm9sZQ=="));
                bundle.putString(StringDecoder.decode("YWN0aW9u"), label);
                bundle.putString(StringDecoder.decode("cm9sZV9pbmZv"), detail);
                bundle.putString(StringDecoder.decode("cmVzdWx0"), StringDecoder.decode("c3VjY2Vzcw=="));
                bundle.putString(StringDecoder.decode("Y29udGVudA=="), response);
                Logger.logOperation(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
