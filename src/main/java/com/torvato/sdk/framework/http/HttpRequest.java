package com.torvato.sdk.framework.http;

import java.util.Map;

/**
 * 网络请求参数。
 */
public class HttpRequest {

    private String url;
    private Map<String, String> params;
    private boolean showLoading = false;
    private String loadingMessage;
    private boolean encrypt;
    private boolean needSign;
    private String body;
    private boolean flag;
    private String tag;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
