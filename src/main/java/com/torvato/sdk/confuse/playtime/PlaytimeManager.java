package com.torvato.sdk.confuse.playtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvato.open.interfaces.TorvatoCallback;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.confuse.auth.AuthHelper;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.framework.interfaces.ResultCallback;
import com.torvato.sdk.m.utils.SdkInitializer;
import com.torvato.sdk.m.utils.SdkLogger;

import java.util.Calendar;
import java.util.Locale;

public class PlaytimeManager {

    static String playtimeNotice = IiCc.ee("5oKo55uu5YmN5Li65pyq5oiQ5bm05Lq66LSm5Y+377yM5bey6KKr57qz5YWl6Ziy5rKJ6L+357O757uf44CC5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6L+b5LiA5q2l5Lil5qC8566h55CG5YiH5a6e6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5LuF5q+P5ZGo5LqU44CB5ZGo5YWt44CB5ZGo5pel5ZKM5rOV5a6a6IqC5YGH5pel5q+P5pelMjDml7boh7MyMeaXtuaPkOS+mzHlsI/ml7bnvZHnu5zmuLjmiI/mnI3liqHjgILmgqjku4rml6XmuLjmiI/liankvZnml7bpl7RYWOWIhumSn+OAgg==");

    private static int dailyLimitSeconds = 0;

    static final Handler mainHandler = new Handler(Looper.myLooper());
    private static final Handler timerHandler = new Handler(Looper.myLooper());

    @SuppressLint("StaticFieldLeak")
    private static TextView overlayView = null;

    public static boolean isAuthenticated() {
        return IiCc.ee("MQ==").equals(
               SdkInitializer.sdkProperties
               		.getProperty(IiCc.ee("YXBrU3RhdHVz"), IiCc.ee("MA==")));
    }

    // Configured cut-off hour of the day, converted to seconds since midnight
    private static int getLimitSeconds() {
        if (dailyLimitSeconds == 0) {
            int _lt = 21;
            try {
                String prop = SdkInitializer.sdkProperties.getProperty(IiCc.ee("YXNfbHQ="), IiCc.ee("MjE="));
                _lt = Integer.parseInt(prop);
                SdkLogger.logWarn(IiCc.ee("c2x0U3RyID0g") + prop + IiCc.ee("ICBzbHQgPSA=") + _lt);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dailyLimitSeconds = _lt * 60 * 60;
            SdkLogger.logWarn(IiCc.ee("bGFzdFRpbWUgPSA=") + dailyLimitSeconds);
        }
        return dailyLimitSeconds;
    }

    private static int getRemainingSeconds() {
        Calendar calendar = Calendar.getInstance();
        int sec = calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                  calendar.get(Calendar.MINUTE) * 60 +
                  calendar.get(Calendar.SECOND);
        return getLimitSeconds() - sec;
    }

    static void refreshOverlay(TextView surplusTimeView) {
        if (surplusTimeView != null) {
            SdkLogger.logWarn(IiCc.ee("cmVmcmVzaFN1cnBsdXNUaW1lIHN1cnBsdXNUaW1lVmlldyA9IA==") + surplusTimeView);
            surplusTimeView.setText(IiCc.ee("5Ymp5L2Z5ri45oiP5pe26Ze077ya") + formatRemaining(true));
            if (getRemainingSeconds() > 0) {
                timerHandler.removeMessages(0);
                timerHandler.postDelayed(new ViewRefreshTask(surplusTimeView), 1000L);
            } else {
                showPlaytimePrompt(surplusTimeView.getContext());
            }
        }
    }

    static void showDialog(AlertBuilder mMaterialDialog) {
        if (mMaterialDialog != null) {
            SdkLogger.logWarn(IiCc.ee("cmVmcmVzaExvZ2luUHJvbXB0IG1NYXRlcmlhbERpYWxvZyA9IA==") + mMaterialDialog);
            String short_format = formatRemaining(false);
            mMaterialDialog.setMessage(playtimeNotice.replace(IiCc.ee("WFjliIbpkp8="), short_format));
            if (getRemainingSeconds() > 0) {
                mainHandler.removeMessages(0);
                mainHandler.postDelayed(new DialogShowTask(mMaterialDialog), 1000L);
            } else {
                showPlaytimePrompt(mMaterialDialog.getView().getContext());
            }
        }
    }

    public static void showPlaytimePrompt(Context context) {
        AlertBuilder mMaterialDialog = new AlertBuilder(context);
        mMaterialDialog.setCancelable(false);
        mMaterialDialog.setCanceledOnTouchOutside(false);
        mMaterialDialog.setOnDismissListener(new DialogDismissListener(mMaterialDialog));
        mMaterialDialog.setTitle(IiCc.ee("5pyq5oiQ5bm05Lq66Ziy5rKJ6L+35o+Q56S6"));
        mMaterialDialog.setMessage(IiCc.ee("44CA44CA5aaC5p6c5oKo5piv5pyq5oiQ5bm05Lq677yM6K+35Zyo5a626ZW/55uR552j5LiL5aGr5YaZ6Ieq5bex55yf5a6e55qE6Lqr5Lu96K+B5L+h5oGv77yM5qC55o2u5Zu95a625paw6Ze75Ye654mI572y44CK5YWz5LqO6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL5ZKM44CK5YWz5LqO6L+b5LiA5q2l5Lil5qC8566h55CG5YiH5a6e6Ziy5q2i5pyq5oiQ5bm05Lq65rKJ6L+3572R57uc5ri45oiP55qE6YCa55+l44CL77yM5a+55oKo5pyJ5Lul5LiL6ZmQ5Yi277yaCgrmuLjmiI/nmbvpmYYK44CA44CA5q+P5ZGo5LqU44CB5ZGo5YWt44CB5ZGo5pel5ZKM5rOV5a6a6IqC5YGH5pel5q+P5pelMjDml7boh7MyMeaXtuaPkOS+mzHlsI/ml7bnvZHnu5zmuLjmiI/mnI3liqHjgILlhbbku5bml7bmrrXlsIbkuI3ku6Xku7vkvZXlvaLlvI/kuLrmnKrmiJDlubTkurrmj5DkvpvnvZHnu5zmuLjmiI/mnI3liqHjgIIKCua4uOaIj+WFheWAvArjgIDjgIAxLuacqua7oTjlkajlsoHnmoTnlKjmiLfml6Dms5XlhYXlgLzjgIIK44CA44CAMi4gOOWRqOWygeS7peS4iuacqua7oTE25ZGo5bKB55qE55So5oi377yM5Y2V5qyh5YWF5YC86YeR6aKd5LiN5b6X6LaF6L+HNTDlhYPkurrmsJHluIHvvIzmr4/mnIjlhYXlgLzph5Hpop3ntK/orqHkuI3lvpfotoXov4cyMDDlhYPkurrmsJHluIHjgIIK44CA44CAMy4gMTblkajlsoHku6XkuIrmnKrmu6ExOOWRqOWygeeahOeUqOaIt++8jOWNleasoeWFheWAvOmHkemineS4jeW+l+i2hei/hzEwMOWFg+S6uuawkeW4ge+8jOavj+aciOWFheWAvOmHkeminee0r+iuoeS4jeW+l+i2hei/hzQwMOWFg+S6uuawkeW4geOAggoK44CA44CA5rOo5oSP77ya5rOV5a6a6IqC5YGH5pel5piv5oyH4oCc5YWD5pemMeWkqe+8jOaYpeiKgjPlpKnvvIzmuIXmmI7oioIx5aSp77yM5Yqz5Yqo6IqCMeWkqe+8jOerr+WNiOiKgjHlpKnvvIzkuK3np4voioIx5aSp77yM5Zu95bqG6IqCM+WkqeKAneWFsTEx5aSp5YGH5pyf77yM5rOV5a6a6IqC5YGH5pel5piv5oyH4oCc5YWD5pemMeWkqe+8jOaYpeiKgjPlpKnvvIzmuIXmmI7oioIx5aSp77yM5Yqz5Yqo6IqCMeWkqe+8jOerr+WNiOiKgjHlpKnvvIzkuK3np4voioIx5aSp77yM5Zu95bqG6IqCM+WkqeKAneWFsTEx5aSp5YGH5pyf44CCCgrjgIDjgIDmgqjnm67liY3kuLrmnKrmiJDlubTkurrotKblj7fvvIzlt7LooqvnurPlhaXpmLLmsonov7fns7vnu5/jgILmoLnmja7lm73lrrbmlrDpl7vlh7rniYjnvbLjgIrlhbPkuo7ov5vkuIDmraXkuKXmoLznrqHnkIbliIflrp7pmLLmraLmnKrmiJDlubTkurrmsonov7fnvZHnu5zmuLjmiI/nmoTpgJrnn6XjgIvvvIzmraTml7bmrrXmnKzmuLjmiI/lsIbml6Dms5XkuLrmnKrmiJDlubTkurrnlKjmiLfmj5Dkvpvku7vkvZXlvaLlvI/nmoTmuLjmiI/mnI3liqHjgIIK"));
        mMaterialDialog.setPositiveButton(IiCc.ee("56a75byA5ri45oiP"), new DialogExitListener(mMaterialDialog));
        mMaterialDialog.show();
    }

    public static void checkAuthentication(Context context, ResultCallback callback) {
        AuthHelper.requestAccountInfo(context, new TipsCallback(callback, context));
    }

    public static void requestAuthentication(Activity activity, TorvatoCallback callback) {
        if (!isAuthenticated()) {
            OUtils.callback(callback, 1);
        }
        else {
            AuthHelper.requestAccountInfo(activity, new NoticeCallback(callback, activity));
        }
    }

    public static void showCountdownOverlay(Activity activity) {
        try {
            WindowManager windowManager = (WindowManager) activity.getSystemService(IiCc.ee("d2luZG93"));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (overlayView != null) {
                try {
                    windowManager.removeView(overlayView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TextView surplusTimeView = new TextView(activity);
            overlayView = surplusTimeView;
            surplusTimeView.setPadding(10, 10, 10, 10);
            surplusTimeView.setBackgroundColor(Color.parseColor(IiCc.ee("IzY2MDAwMDAw")));
            surplusTimeView.setTextColor(Color.parseColor(IiCc.ee("I0ZGRkZGRg==")));
            surplusTimeView.setGravity(Gravity.CENTER);
            refreshOverlay(surplusTimeView);

            windowManager.addView(surplusTimeView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String formatRemaining(boolean short_format) {
        int remaining = getRemainingSeconds();
        if (remaining < 0) {
            remaining = 0;
        }
        long second = (long) (remaining % 60);
        long minute = (long) ((remaining / 60) % 60);
        long hour = (long) ((remaining / 3600) % 24);
        String result = IiCc.ee("");
        if (hour > 0) {
            result = result + String.format(Locale.getDefault(), IiCc.ee("JTAyZOWwj+aXtg=="), hour);
        }
        if (short_format) {
            result = result + String.format(Locale.getDefault(), IiCc.ee("JTAyZOWIhumSnw=="), minute);
            return result + String.format(Locale.getDefault(), IiCc.ee("JTAyZOenkg=="), second);
        }

        // Without seconds, a started minute is rounded up
        int sec = (second > 0L) ? 1 : 0;
        return result + String.format(Locale.getDefault(), IiCc.ee("JTAyZOWIhumSnw=="), minute + sec);
    }
}
