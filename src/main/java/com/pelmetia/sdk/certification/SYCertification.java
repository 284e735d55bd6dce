package com.pelmetia.sdk.certification;

import android.app.Activity;
import android.app.Fragment;

import com.pelmetia.sdk.certification.alert.SYCertificationDialog;
import com.pelmetia.sdk.open.SYSDK;

/**
 * 实名认证入口
 */
public class SYCertification {
    private static final SYCertification instance = new SYCertification();

    private SYCertification() {
    }

    public static SYCertification getInstance() {
        return instance;
    }

    public void startCertification(Activity activity, String uid, boolean isShow) {
        SYSDK.getInstance().certification(activity, uid, isShow);
    }

    /**
     * 关闭正在显示的实名认证界面
     */
    public void stopCertification(Activity activity) {
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof SYCertificationDialog) {
            ((SYCertificationDialog) fragment).closeDialog(true);
        }
    }
}
