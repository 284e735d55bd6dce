/*
 * Stand-in for the Dorrevik channel SDK (com.dorrevik.Dorrevik), a sign-in and billing service:
 * plain dialogs that answer with the codes com.pelmetia.sdk.third.ThirdApi reads
 * (2000 ok, 2001 failed, 2002 cancelled). Only the members ThirdApi calls, plus setTestPaid,
 * which only tests call: the payment dialog answers unpaid (2001) unless a test set it paid.
 */
package com.dorrevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.UUID;

public class Dorrevik {
    private static final int CODE_OK = 2000;
    private static final int CODE_FAILED = 2001;
    private static final int CODE_CANCEL = 2002;

    private static final String UMID = "100001";
    private static Dorrevik instance;
    private static boolean testPaid;

    private boolean showIconAfterLogin;
    private LogoutListener logoutListener;
    private Button icon;

    public static synchronized Dorrevik getInstance() {
        if (instance == null) {
            instance = new Dorrevik();
        }
        return instance;
    }

    /** Tests only: whether the payment dialog's pay button answers paid (2000) or unpaid (2001). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public void showDorrevikIconAfterLogined(boolean show) {
        showIconAfterLogin = show;
    }

    public void setInitLocation(int location) {
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void openLoginDialog(final Activity activity, final CallbackListener<LoginInfo> listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Dorrevik 登录")
                .setMessage("账号 " + UMID)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (showIconAfterLogin) {
                            showIcon(activity);
                        }
                        listener.callback(CODE_OK, new LoginInfo(UMID, "dorrevik_" + UMID, "Dorrevik" + UMID, UUID.randomUUID().toString()));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(CODE_CANCEL, null);
                    }
                })
                .setNeutralButton("失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ThirdApi reads a failure only together with a (here empty) LoginInfo
                        listener.callback(CODE_FAILED, new LoginInfo("", "", "", ""));
                    }
                })
                .show();
    }

    /** The floating icon shown after login; its click offers logout. */
    private void showIcon(final Activity activity) {
        removeIcon();
        icon = new Button(activity);
        icon.setText("Dorrevik");
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity)
                        .setTitle("Dorrevik")
                        .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeIcon();
                                if (logoutListener != null) {
                                    logoutListener.onLogoutSuccess();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(icon,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void removeIcon() {
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
        icon = null;
    }

    public void openExitDialog(Activity activity, final CallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Dorrevik 退出")
                .setMessage("确定退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(CODE_OK, "exit");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(CODE_CANCEL, "cancel");
                    }
                })
                .show();
    }

    public void openPaymentDialog(Activity activity, float amount, String productId, String productName, String body,
                                  final String transNo, String ext, String zoneId, String zoneName, String roleId,
                                  String roleName, String cpSign, final CallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Dorrevik 支付")
                .setMessage(productName + "  " + String.format("%.2f", amount) + "元\n订单 " + transNo)
                .setCancelable(false)
                .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (testPaid) {
                            listener.callback(CODE_OK, transNo);
                        } else {
                            listener.callback(CODE_FAILED, "unpaid");
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(CODE_CANCEL, "cancel");
                    }
                })
                .show();
    }

    public void submitGameRoleData(String zoneId, String zoneName, String roleId, String roleName, long roleCTime,
                                   long roleLevelMTime, String roleLevel, int type, ResultListener listener) {
        listener.onResult("true");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d("Dorrevik", "onNewIntent");
    }

    public void onStart(Activity activity) {
        Log.d("Dorrevik", "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d("Dorrevik", "onRestart");
    }

    public void pause() {
        Log.d("Dorrevik", "pause");
    }

    public void resume(Activity activity) {
        Log.d("Dorrevik", "resume");
    }

    public void onStop(Activity activity) {
        Log.d("Dorrevik", "onStop");
    }

    public void destroy() {
        Log.d("Dorrevik", "destroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("Dorrevik", "onActivityResult");
    }
}
