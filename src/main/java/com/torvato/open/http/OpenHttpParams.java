package com.torvato.open.http;

/**
 * 网络工具参数。
 */
public class OpenHttpParams {

    private boolean debug;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
