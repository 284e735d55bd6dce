package com.torvato.sdk.ui.views;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.msdk.controller.UpdateUtils;
import com.torvato.sdk.model.MConfigManager;

import java.io.File;

class UpdateHandler extends Handler {


    final UpdateDialog dialog;

    UpdateHandler(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                File resultFile = (File) msg.obj;
                if (resultFile != null && resultFile.length() > 0) {
                    UpdateUtils.showToast(dialog.context, dialog.getResString(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9jb21wbGV0ZQ==")) + resultFile.getAbsoluteFile().toString());
                    UpdateUtils.showInstallDialog(dialog.forced, dialog.context, resultFile);
                    dialog.dismiss();
                } else {
                    UpdateUtils.showToast(dialog.context, dialog.getResString(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9mYWls")));
                }
                break;

            case 1:
                String progressText = (String) msg.obj;
                if (TextUtils.isEmpty(progressText)) {
                    break;
                }
                String[] infos = progressText.split(StringDecoder.decode("Xw=="));
                if (infos == null || infos.length != 4) {
                    break;
                }
                long now = Long.parseLong(infos[0]);
                long total = Long.parseLong(infos[1]);
                long speed = Long.parseLong(infos[2]);
                String current = dialog.formatSize(now);
                String sizes = dialog.formatSize(total);
                String speeds = dialog.formatSize(speed) + StringDecoder.decode("L3M=");
                dialog.progress = (int) Float.parseFloat(infos[3]);
                dialog.sizeView.setText(current + StringDecoder.decode("Lw==") + sizes);
                dialog.speedView.setText(speeds);
                dialog.progressBar.setValue(dialog.progress);

                // progress notification
                if (dialog.notificationManager != null) {
                    int textViewId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3RleHQ="), StringDecoder.decode("aWQ="), dialog.context);
                    int progressId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3Byb2dyZXNz"), StringDecoder.decode("aWQ="), dialog.context);
                    String progressText1 = StringDecoder.decode("");
                    if (dialog.progress == 100) {
                        progressText1 = StringDecoder.decode("5bey5a6M5oiQ");
                    } else if ((StringDecoder.decode("MEIvcw==")).endsWith(speeds)) {
                        progressText1 = StringDecoder.decode("5bey5pqC5YGc");
                    } else {
                        progressText1 = dialog.networkType + StringDecoder.decode("ICAg") + current + StringDecoder.decode("Lw==") + sizes + StringDecoder.decode("ICAg") + speeds;
                    }
                    dialog.remoteViews.setTextViewText(textViewId, progressText1);
                    dialog.remoteViews.setProgressBar(progressId, 100, dialog.progress, false);
                    dialog.notification.contentView = dialog.remoteViews;
                    dialog.notificationManager.notify(UpdateDialog.notificationId, dialog.notification);
                }
                break;

            case 2:
                String errorMessage = (String) msg.obj;
                UpdateUtils.showToast(dialog.context, dialog.getResString(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9mYWls")) + StringDecoder.decode("Og==") + errorMessage);
                if (dialog.notificationManager != null) {
                    dialog.notificationManager.cancel(UpdateDialog.notificationId);
                }
                break;

            case 3:
                dialog.showNotification();
                MConfigManager.setUpdateStartState(dialog.context, StringDecoder.decode("") + UpdateDialog.notificationId, true);
                break;
        }

    }
}
