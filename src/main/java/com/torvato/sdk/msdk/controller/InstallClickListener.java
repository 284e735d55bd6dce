package com.torvato.sdk.msdk.controller;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.ui.views.UpdateDialog;

import java.io.File;

/**
 * Confirm button of the install dialog: clears the download notification and installs the apk.
 */
final class InstallClickListener implements View.OnClickListener {
    final Context context;
    final File apkFile;

    InstallClickListener(Context ctx, File apkFile) {
        this.context = ctx;
        this.apkFile = apkFile;
    }

    @Override
    public void onClick(View v) {
        NotificationManager nm = (NotificationManager) context.getSystemService(
                StringDecoder.decode("bm90aWZpY2F0aW9u"));
        nm.cancel(UpdateDialog.notificationId);
        UpdateUtils.installApk(context, apkFile);
    }
}
