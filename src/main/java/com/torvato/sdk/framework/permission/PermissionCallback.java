package com.torvato.sdk.framework.permission;

import java.util.List;

/**
 * 权限申请结果回调。
 */
public interface PermissionCallback {
    /** 全部已授权 */
    void onSuccess(List<String> allPermissions);

    /** 有权限被拒绝 */
    void onFail(List<String> deniedPermissions);
}
