package com.torvato.sdk.framework.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请。已全部授权时立即回调成功，否则通过无界面 Fragment 申请。
 */
public class PermissionRequester {

    private static final String FRAGMENT_TAG = "torvato_permission_fragment";
    private static final int REQUEST_CODE = 0x7e01;

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> denied = getDenied(activity, permissions);
        if (denied.isEmpty()) {
            callback.onSuccess(new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    static List<String> getDenied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return denied;
        }
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /** 无界面 Fragment，接收权限申请结果 */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 被系统重建，没有请求内容
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < perms.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                }
            }
            if (callback == null) {
                return;
            }
            if (denied.isEmpty() && perms.length > 0) {
                callback.onSuccess(new ArrayList<>(Arrays.asList(permissions)));
            } else {
                callback.onFail(denied.isEmpty() ? new ArrayList<>(Arrays.asList(permissions)) : denied);
            }
        }
    }
}
