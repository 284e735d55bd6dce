package com.torvato.sdk.confuse.floatball;

import android.text.TextUtils;
import android.view.View;

import com.torvato.sdk.framework.web.SdkWebManager;

/**
 * 类型为 1 时直接打开首个带链接的菜单项，否则展开或收起菜单。
 */
class FloatClickListener implements View.OnClickListener {
    final FloatBall owner;

    FloatClickListener(FloatBall floatBall) {
        this.owner = floatBall;
    }

    @Override
    public void onClick(View v) {
        try {
            if (owner.type == 1) {
                for (int i = 0; i < owner.items.size(); i++) {
                    if (!TextUtils.isEmpty(owner.items.get(i).url)) {
                        SdkWebManager.showSdkWebActivity(owner.activity, owner.items.get(i).url);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.toggleMenu();
    }
}
