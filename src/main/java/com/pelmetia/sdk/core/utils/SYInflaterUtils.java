package com.pelmetia.sdk.core.utils;

import android.content.Context;

/**
 * 按名字查找应用包内的资源 id
 */
public class SYInflaterUtils {
    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayout(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getDrawable(Context context, String name) {
        return get(context, name, "drawable");
    }

    public static int getAnim(Context context, String name) {
        return get(context, name, "anim");
    }

    public static int getStyle(Context context, String name) {
        return get(context, name, "style");
    }

    public static int getString(Context context, String name) {
        return get(context, name, "string");
    }

    public static int getColor(Context context, String name) {
        return get(context, name, "color");
    }
}
