package com.torvato.sdk.framework.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载成功后设置到 ImageView。
 */
class ImageViewCallback implements ImageUtil.ImageCallback {

    final ImageView imageView;

    ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Bitmap bitmap, String imgUrlKey) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onFail(String imgUrlKey) {
        // 加载失败保持原图
    }
}
