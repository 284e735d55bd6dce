package com.torvato.sdk.confuse.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.torvato.sdk.framework.utils.ImageUtil;

/**
 * @description 图片加载回调
 * <p>
 * 图片加载完成后设置到对应的图片视图上。
 */
class ImageLoadCallback implements ImageUtil.ImageCallback {
    final FloatMenu owner;
    final ImageView imageView;

    ImageLoadCallback(FloatMenu floatMenu, ImageView imageView) {
        this.owner = floatMenu;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Bitmap bitmap, String url) {
        try {
            this.imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String msg) {
    }
}
