package com.torvato.sdk.ui.views;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torvato.open.utils.StringCodec;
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
                    UpdateUtils.showToast(dialog.context, dialog.getResString(StringCodec.decode("aWNlZm94X3VwZGF0ZV9jb21wbGV0ZQ==")) + resultFile.getAbsoluteFile().toString());
                    UpdateUtils.showInstallDialog(dialog.forced, dialog.context, resultFile);
                    dialog.dismiss();
                } else {
                    UpdateUtils.showToast(dialog.context, dialog.getResString(StringCodec.decode("aWNlZm94X3VwZGF0ZV9mYWls")));
                }
                break;

            case 1:
                String progressText = (String) msg.obj;
                if (TextUtils.isEmpty(progressText)) {
                    break;
                }
                String[] infos = progressText.split(StringCodec.decode("Xw=="));
                if (infos == null || infos.length != 4) {
                    break;
                }
                long now = Long.parseLong(infos[0]);
                long total = Long.parseLong(infos[1]);
                long speed = Long.parseLong(infos[2]);
                String current = dialog.formatSize(now);
                String sizes = dialog.formatSize(total);
                String speeds = dialog.formatSize(speed) + StringCodec.decode("L3M=");
                dialog.progress = (int) Float.parseFloat(infos[3]);
                dialog.sizeView.setText(current + StringCodec.decode("Lw==") + sizes);
                dialog.speedView.setText(speeds);
                dialog.progressBar.setValue(dialog.progress);

                // progress notification
                if (dialog.notificationManager != null) {
                    int textViewId = CommonUtil.getResourcesID(StringCodec.decode("dXBkYXRlX3RleHQ="), StringCodec.decode("aWQ="), dialog.context);
                    int progressId = CommonUtil.getResourcesID(StringCodec.decode("dXBkYXRlX3Byb2dyZXNz"), StringCodec.decode("aWQ="), dialog.context);
                    String progressText1 = StringCodec.decode("");
                    if (dialog.progress == 100) {
                        progressText1 = StringCodec.decode("5bey5a6M5oiQ");
                    } else if ((StringCodec.decode("MEIvcw==")).endsWith(speeds)) {
                        progressText1 = StringCodec.decode("5bey5pqC5YGc");
                    } else {
                        progressText1 = dialog.networkType + StringCodec.decode("ICAg") + current + StringCodec.decode("Lw==") + sizes + StringCodec.decode("ICAg") + speeds;
                    }
                    dialog.remoteViews.setTextViewText(textViewId, progressText1);
                    dialog.remoteViews.setProgressBar(progressId, 100, dialog.progress, false);
                    dialog.notification.contentView = dialog.remoteViews;
                    dialog.notificationManager.notify(UpdateDialog.notificationId, dialog.notification);
                }
                break;

            case 2:
                String errorMessage = (String) msg.obj;
                UpdateUtils.showToast(dialog.context, dialog.getResString(StringCodec.decode("aWNlZm94X3VwZGF0ZV9mYWls")) + StringCodec.decode("Og==") + errorMessage);
                if (dialog.notificationManager != null) {
                    dialog.notificationManager.cancel(UpdateDialog.notificationId);
                }
                break;

            case 3:
                dialog.showNotification();
                MConfigManager.setUpdateStartState(dialog.context, StringCodec.decode("") + UpdateDialog.notificationId, true);
                break;
        }

    }
}
