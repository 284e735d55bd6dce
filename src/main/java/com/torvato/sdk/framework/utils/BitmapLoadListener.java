package com.torvato.sdk.framework.utils;

import android.graphics.Bitmap;

import com.torvato.open.main.OpenImageUtils;

/**
 * 把 OpenImageUtils 的结果转给 ImageUtil.ImageCallback。
 */
class BitmapLoadListener implements OpenImageUtils.OpenImageCallBack {

    final ImageUtil imageUtil;
    final ImageUtil.ImageCallback callback;

    BitmapLoadListener(ImageUtil imageUtil, ImageUtil.ImageCallback callback) {
        this.imageUtil = imageUtil;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bitmap bitmap, String url) {
        imageUtil.log("load success: " + url);
        callback.onSuccess(bitmap, url);
    }

    @Override
    public void onFail(String url) {
        imageUtil.log("load fail: " + url);
        callback.onFail(url);
    }
}
