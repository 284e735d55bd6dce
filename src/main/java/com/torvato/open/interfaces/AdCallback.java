package com.torvato.open.interfaces;

/**
 * 广告结果回调。
 */
public interface AdCallback extends TorvatoCallback {
}
