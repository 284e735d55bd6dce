package com.torvato.sdk.msdk.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvato.open.permission.FileProvider;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.ui.views.UpdateDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Update / apk utility helpers: preference wrappers, toast, apk file naming and the install flow.
 */
public class UpdateUtils {
    public static final String PREF_NAME = StringDecoder.decode("dXBkYXRlX3ByZWY=");

    public static void savePrefLong(Context ctx, String key, long value) {
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putLong(key, value).commit();
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static long getPrefLong(Context ctx, String key) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    /** Installs an already fully downloaded apk, otherwise opens the download dialog. */
    public static void checkAndInstall(Context ctx, boolean forced, String updateInfo,
                                       String url) {
        String fileName = getApkFileName(url);
        String dir = getDownloadDir(ctx);
        String path = dir + fileName;
        File file = new File(path);
        if (file.exists() && getPrefLong(ctx, fileName) == file.length()) {
            showInstallDialog(forced, ctx, file);
        } else {
            new UpdateDialog(ctx, forced, updateInfo, url).show();
        }
    }

    public static String getApkFileName(String url) {
        if (url == null || StringDecoder.decode("").equals(url)) {
            return null;
        }
        String start = StringDecoder.decode("Lw==");
        String fileName = url.substring(url.lastIndexOf(start) + 1);
        if (!TextUtils.isEmpty(fileName)) {
            fileName = fileName.replaceAll(StringDecoder.decode("W15cd10="), StringDecoder.decode("")) +
                    StringDecoder.decode("LmFwaw==");
        } else {
            fileName = getTimestamp() + StringDecoder.decode("X3VwZGF0ZS5hcGs=");
        }
        return fileName;
    }

    /** Returns the download directory with a trailing separator, or null without external storage. */
    public static String getDownloadDir(Context ctx) {
        if (Environment.getExternalStorageState()
                .equals(StringDecoder.decode("bW91bnRlZA=="))) {
            String base = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator +
                    StringDecoder.decode("ZG93bmxvYWQ=");
            File dir = new File(base);
            try {
                if (!dir.exists() || dir.isDirectory()) {
                    dir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dir.getAbsolutePath() + File.separator;
        }
        return null;
    }

    public static void installApk(Context ctx, File apkFile) {
        try {
            Intent intent = new Intent(
                    StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authority = ctx.getPackageName() +
                        StringDecoder.decode("LkljZWZveEZpbGVQcm92aWRlcg==");
                uri = FileProvider.getUriForFile(ctx, authority, apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri,
                    StringDecoder.decode("YXBwbGljYXRpb24vdm5kLmFuZHJvaWQucGFja2FnZS1hcmNoaXZl"));
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the install dialog; a forced update cannot be dismissed. */
    public static void showInstallDialog(boolean forced, Context ctx, File apkFile) {
        if (apkFile == null) {
            showToast(ctx, StringDecoder.decode("5ri45oiP5a6J6KOF5YyF5LiN5a2Y5Zyo"));
            return;
        }
        if (!apkFile.getAbsolutePath().endsWith(StringDecoder.decode("LmFwaw=="))) {
            showToast(ctx, StringDecoder.decode("5ri45oiP5a6J6KOF5YyF5bey56C05Z+Z77yM6K+36YeN5paw5LiL6L29"));
            return;
        }
        final AlertBuilder dialog = new AlertBuilder(ctx);
        dialog.setTitle(StringDecoder.decode("5pu05paw5o+Q56S6"))
                .setMessage(StringDecoder.decode("5pu05paw5YyF5bey57uP5LiL6L295a6M5oiQ77yM6K+357un57ut5a6J6KOF44CC"))
                .setPositiveButton(StringDecoder.decode("56Gu5a6a"),
                        new InstallClickListener(ctx, apkFile))
                .setNegativeButton(StringDecoder.decode("5Y+W5raI"),
                        new ForceUpdateClickListener(forced, ctx, dialog));
        if (forced) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    public static String getTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("eXl5eU1NZGRISG1tc3M="));
        return sdf.format(new Date());
    }
}
