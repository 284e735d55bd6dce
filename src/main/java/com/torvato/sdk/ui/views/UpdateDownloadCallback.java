package com.torvato.sdk.ui.views;

import com.torvato.open.main.OpenDownloadUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.msdk.controller.UpdateUtils;

import java.io.File;

class UpdateDownloadCallback implements OpenDownloadUtils.OpenDownLoadCallBack {

    final UpdateDialog dialog;
    final String url;
    final String fileName;

    UpdateDownloadCallback(UpdateDialog updateDialog, String url, String fileName) {
        dialog = updateDialog;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onFail(String msg) {
        dialog.log(StringDecoder.decode("5LiL6L295aSx6LSl77ya") + msg);
        dialog.updateHandler.obtainMessage(2, msg).sendToTarget();
        dialog.downloading = false;
        dialog.startButton.setText(dialog.getResString(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9zdGFydA==")));
    }

    @Override
    public void onLoading(long now, long total, long speed, float progress) {
        dialog.log(StringDecoder.decode("5LiL6L295LitOg==") + now + StringDecoder.decode("Lw==") + total + StringDecoder.decode("ICDnmb7liIbmr5TvvJo=") + progress + StringDecoder.decode("6YCf5bqm77ya") + speed);
        if (now > total) {
            return;
        }
        String progressText = now + StringDecoder.decode("Xw==") + total + StringDecoder.decode("Xw==") + speed + StringDecoder.decode("Xw==") + progress;
        dialog.updateHandler.obtainMessage(1, progressText).sendToTarget();

    }

    @Override
    public void onStart() {
        dialog.log(StringDecoder.decode("5LiL6L295byA5aeLOg==") + url);
        dialog.updateHandler.obtainMessage(3).sendToTarget();
    }

    @Override
    public void onSuccess(File result) {
        dialog.log(StringDecoder.decode("5LiL6L295oiQ5YqfOg==") + result.getAbsolutePath().toString());
        UpdateUtils.savePrefLong(dialog.context, fileName, result.length());
        dialog.updateHandler.obtainMessage(0, result).sendToTarget();
    }
}
