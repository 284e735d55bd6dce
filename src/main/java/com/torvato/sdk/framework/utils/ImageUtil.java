package com.torvato.sdk.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvato.open.main.OpenImageUtils;
import com.torvato.open.utils.StringDecoder;

/**
 * 网络图片读取工具
 */
public class ImageUtil {

    private volatile static ImageUtil instance;
    private OpenImageUtils imageUtils;

    private ImageUtil(Context context) {
        log(StringDecoder.decode("5Yid5aeL5YyW"));
        imageUtils = new OpenImageUtils(context);
    }

    public static ImageUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageUtil.class) {
                if (instance == null) {
                    instance = new ImageUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 根据url加载bitmap图片
     *
     * @param imageUrl
     * @param callback
     */
    public void loadImage(final String imageUrl, final ImageCallback callback) {
        log(StringDecoder.decode("5Yqg6L295Zu+54mH"));
        if (TextUtils.isEmpty(imageUrl)) {
            callback.onFail(imageUrl);
            return;
        }
        imageUtils.loadBitmap(imageUrl, new BitmapLoadListener(this, callback));
    }

    /**
     * 输出日志
     *
     * @param msg
     */
    public void log(String msg) {
        Logger.logDebug(StringDecoder.decode("ZnJhbWV3b3JrLS0+SW1hZ2VVdGlscy0tPg==") + msg);
    }

    /**
     * 图片加载
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void displayImage(Context context, final ImageView imageView, String url) {
        try {
            // 空判断
            if (imageView == null || TextUtils.isEmpty(url)) {
                return;
            }
            // 加载网络图片
            getInstance(context).loadImage(url, new ImageViewCallback(imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 图片加载回调
     */
    public interface ImageCallback {

        /**
         * 图片加载成功
         *
         * @param bitmap
         * @param imgUrlKey
         */
        void onSuccess(Bitmap bitmap, String imgUrlKey);

        /**
         * 图片加载失败
         *
         * @param imgUrlKey
         */
        void onFail(String imgUrlKey);
    }
}
