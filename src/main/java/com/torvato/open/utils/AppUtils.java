package com.torvato.open.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.torvato.sdk.msdk.controller.UpdateUtils;

import java.io.File;

/**
 * 应用信息、安装与启动工具。
 */
public class AppUtils {

    public static class AppInfo {
        private final Drawable icon;
        private final String name;
        private final String versionName;

        AppInfo(Drawable icon, String name, String versionName) {
            this.icon = icon;
            this.name = name;
            this.versionName = versionName;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    /** 本应用的图标、名称和版本名 */
    public static AppInfo getAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = context.getApplicationInfo();
        return new AppInfo(ai.loadIcon(pm), String.valueOf(ai.loadLabel(pm)), getAppVersionName(context));
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 打开系统安装界面安装 apk（经 UpdateUtils.installApk，与更新包的安装同一 authority） */
    public static void installApp(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            UpdateUtils.installApk(context, file);
        }
    }

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
