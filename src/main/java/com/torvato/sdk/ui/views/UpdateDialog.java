package com.torvato.sdk.ui.views;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.torvato.open.main.OpenDownloadUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.ToastUtil2;
import com.torvato.sdk.msdk.controller.UpdateUtils;
import com.torvato.sdk.m.utils.SdkLogger;
import com.torvato.sdk.m.views.common.LoadingLineWithText;

public class UpdateDialog extends Dialog {

    private TextView noticeView;
    TextView sizeView;
    private Button hideButton;
    TextView speedView;
    Button startButton;
    private View loadingView;
    LoadingLineWithText progressBar;
    private String notice;
    String downloadUrl;
    Handler updateHandler = new UpdateHandler(this);
    Context context;
    boolean forced;
    boolean downloading = false;
    NotificationManager notificationManager;
    Notification notification;
    RemoteViews remoteViews;

    int progress;
    String networkType = StringDecoder.decode("");
    public static int notificationId = 1000;

    public UpdateDialog(Context context, boolean forced, String notice, String downloadUrl) {
        super(context);
        this.context = context;
        this.forced = forced;
        this.downloadUrl = downloadUrl;
        this.notice = notice;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext().setTheme(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2RpYWxvZ190aGVtZV9tYWlu"), StringDecoder.decode("c3R5bGU="), context));
        setContentView(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9kaWFsb2dfY29udGVudA=="), StringDecoder.decode("bGF5b3V0"), context));
        noticeView = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX25vdGljZQ=="), StringDecoder.decode("aWQ="), context));
        sizeView = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3NpemU="), StringDecoder.decode("aWQ="), context));
        speedView = (TextView) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3NwZWVk"), StringDecoder.decode("aWQ="), context));
        startButton = (Button) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3N0YXJ0"), StringDecoder.decode("aWQ="), context));
        hideButton = (Button) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX2hpZGU="), StringDecoder.decode("aWQ="), context));
        progressBar = (LoadingLineWithText) findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3Byb2dyZXNz"), StringDecoder.decode("aWQ="), context));
        loadingView = findViewById(CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX2xvYWRpbmd2aWV3"), StringDecoder.decode("aWQ="), context));
        if (!TextUtils.isEmpty(notice)) {
            noticeView.setText(notice);
        }
        startButton.setOnClickListener(new UpdateStartClickListener(this));
        hideButton.setOnClickListener(new UpdateHideClickListener(this));
        setCanceledOnTouchOutside(false);
        if (forced) {
            setCancelable(false);
        }
    }

    final String getResString(String stringByName) {
        if (context != null) {
            return CommonUtil.getStringByName(stringByName, context);
        }
        return StringDecoder.decode("");
    }

    final void log(String loginfo) {
        SdkLogger.logWarn(StringDecoder.decode("aWNlZm94X1VwZGF0ZURpYWxvZy0+"), loginfo);
    }

    public void checkNetworkAndDownload(final String url) {
        networkType = CommonUtil.getNetWorkTypeName(context);
        if (StringDecoder.decode("Tk9fTkVUV09SSw==").equals(networkType)
                || StringDecoder.decode("VU5LTk9XTg==").equals(networkType)) {
            ToastUtil2.showToast(context, StringDecoder.decode("5b2T5YmN5peg572R57uc"));
        } else if (StringDecoder.decode("V0lGSQ==").equals(networkType)) {
            startDownload(url);
        } else {
            final AlertBuilder alertBuilder = new AlertBuilder(context);
            alertBuilder.setTitle(StringDecoder.decode("5LiL6L295o+Q56S6"))
                    .setMessage(StringDecoder.decode("5oKo5b2T5YmN5Ye65LqO56e75Yqo572R57uc77yM57un57ut5LiL6L295ri45oiP5ZCXPw=="))
                    .setPositiveButton(StringDecoder.decode("57un57ut"), new DownloadConfirmListener(this, alertBuilder, url)).setNegativeButton(StringDecoder.decode("5Y+W5raI"),
                    new DownloadDismissListener(this, alertBuilder));
            alertBuilder.setCancelable(false);
            alertBuilder.show();
        }

    }

    public void startDownload(String url) {
        loadingView.setVisibility(View.VISIBLE);
        downloading = true;
        String downloadBtnStop = getResString(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9zdG9w"));
        startButton.setText(downloadBtnStop);
        log(StringDecoder.decode("5YeG5aSH5LiL6L2977ya") + url);
        String downloadDir = UpdateUtils.getDownloadDir(context);
        if (!TextUtils.isEmpty(downloadDir)) {
            String fileName = UpdateUtils.getApkFileName(url);
            String apkPath = downloadDir + fileName;
            log(StringDecoder.decode("5a2Y5YKo5L2N572u77ya") + apkPath);
            OpenDownloadUtils.getInstance().download(fileName, url, new UpdateDownloadCallback(this, url, fileName));
        } else {
            UpdateUtils.showToast(context, getResString(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9mYWls")));
        }

    }

    public String formatSize(long size) {
        String unit = StringDecoder.decode("Qg==");
        if (size >= 1024 * 1024 * 1024) {
            size = size / (1024 * 1024 * 1024);
            unit = StringDecoder.decode("R0I=");
        } else if (size >= 1024 * 1024) {
            size = (int) size / (1024 * 1024);
            unit = StringDecoder.decode("TUI=");
        } else if (size >= 1024) {
            size = (int) size / 1024;
            unit = StringDecoder.decode("S0I=");
        }
        return size + unit;
    }

    public void pauseDownload(String url) {
        log(StringDecoder.decode("5pqC5YGc5LiL6L29"));
        // progress notification
        if (notificationManager != null) {
            int textViewId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3RleHQ="), StringDecoder.decode("aWQ="), context);
            int progressId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX3Byb2dyZXNz"), StringDecoder.decode("aWQ="), context);
            remoteViews.setTextViewText(textViewId, StringDecoder.decode("5bey5pqC5YGc"));
            remoteViews.setProgressBar(progressId, 100, progress, false);
            notification.contentView = remoteViews;
            notificationManager.notify(notificationId, notification);
        }
        OpenDownloadUtils.getInstance().pause(url);
    }

    final void openHomeActivity() {
        Intent intent = new Intent(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLk1BSU4="));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuY2F0ZWdvcnkuSE9NRQ=="));
        context.startActivity(intent);
    }

    void showNotification() {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("bm90aWZpY2F0aW9u"));
        notification = new Notification();
        notification.icon = android.R.drawable.stat_sys_download;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.tickerText = StringDecoder.decode("5ri45oiP5pu05paw");
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        int notificationLayout = CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X3VwZGF0ZV9ub3RpZmljYXRpb24="), StringDecoder.decode("bGF5b3V0"), context);
        int iconId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX2ljb24="), StringDecoder.decode("aWQ="), context);
        int nameId = CommonUtil.getResourcesID(StringDecoder.decode("dXBkYXRlX25hbWU="), StringDecoder.decode("aWQ="), context);

        remoteViews = new RemoteViews(context.getPackageName(), notificationLayout);
        BitmapDrawable bd = (BitmapDrawable) CommonUtil.getAppIcon(context);
        remoteViews.setImageViewBitmap(iconId, bd.getBitmap());
        remoteViews.setTextViewText(nameId, CommonUtil.getAppName(context));
        notification.contentView = remoteViews;
        PackageManager packageManager = context.getPackageManager();
        // make it clickable and can open app
        Intent clseIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getActivity(context, 0, clseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = pending;
        // notification id derived from the game ids
        String gameNotifyId = GameInfo.getGameId(context) + GameInfo.getGamePid(context) + GameInfo.getGameMid(context);
        log(StringDecoder.decode("6YCa55+l5qCP5Lu75YqhSUTvvJo=") + gameNotifyId);
        gameNotifyId = gameNotifyId.replaceAll(StringDecoder.decode("W2EtekEtWl0="), StringDecoder.decode("")).replaceAll(StringDecoder.decode("MA=="), StringDecoder.decode(""));
        if (gameNotifyId.length() > 8) {
            gameNotifyId = gameNotifyId.substring(0, 8);
        }
        notificationId = Integer.parseInt(gameNotifyId);
        log(StringDecoder.decode("5ZCv5Yqo6YCa55+l5qCP6L+b5bqm5qGGOg==") + notificationId);
        notificationManager.notify(notificationId, notification);
    }

}
