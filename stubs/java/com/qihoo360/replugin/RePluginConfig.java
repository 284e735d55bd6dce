/*
 * Stand-in for Qihoo 360 RePlugin's host configuration (com.qihoo360.replugin.RePluginConfig),
 * which is not served as a jar. No-op: only the setters com.pelmetia.sdkDemo.App calls.
 */
package com.qihoo360.replugin;

public class RePluginConfig {

    public RePluginConfig setMoveFileWhenInstalling(boolean moveFileWhenInstalling) {
        return this;
    }

    public RePluginConfig setUseHostClassIfNotFound(boolean useHostClassIfNotFound) {
        return this;
    }
}
