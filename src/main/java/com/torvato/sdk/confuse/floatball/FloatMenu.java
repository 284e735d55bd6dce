package com.torvato.sdk.confuse.floatball;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.loginflow.SdkImpl;
import com.torvato.sdk.confuse.session.SessionManager;
import com.torvato.sdk.framework.web.SdkWebManager;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.ImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloatMenu implements View.OnClickListener {

    private Activity activity;

    private Map<String, String> menuTypeMap = new HashMap<>();

    private ViewGroup menuView;

    public FloatMenu(Activity activity) {
        this.activity = activity;
        menuTypeMap.put(StringDecoder.ee("55So5oi3"), StringDecoder.ee("dXNlcg=="));
        menuTypeMap.put(StringDecoder.ee("5raI5oGv"), StringDecoder.ee("bXNn"));
        menuTypeMap.put(StringDecoder.ee("5rOo6ZSA"), StringDecoder.ee("bG9nb3V0"));
        menuTypeMap.put(StringDecoder.ee("56S85YyF"), StringDecoder.ee("Z2lmdA=="));
        menuTypeMap.put(StringDecoder.ee("5ri45oiP"), StringDecoder.ee("Z2FtZQ=="));
        menuTypeMap.put(StringDecoder.ee("5a6i5pyN"), StringDecoder.ee("Y3M="));
        menuTypeMap.put(StringDecoder.ee("5YiH5o2i"), StringDecoder.ee("Y2hhbmdl"));
        menuTypeMap.put(StringDecoder.ee("6K665Z2b"), StringDecoder.ee("YmJz"));
        menuTypeMap.put(StringDecoder.ee("5rS75Yqo"), StringDecoder.ee("YWN0aXZpdHk="));
    }

    public synchronized View getMenuView() {
        if (menuView == null) {
            populate(FloatBall.getInstance(activity).items);
        }
        return menuView;
    }

    @Override
    public void onClick(final View v) {
        try {
            String type = (String) v.getTag();
            if (StringDecoder.ee("Y2hhbmdl").equals(type)) {
                if (SdkImpl.switchCallback == null) {
                    Toast.makeText(activity, CommonUtil.getStringByName(StringDecoder.ee("aWNlZm94X3RpcHNfc3dpdGNoX25vX2NhbGxiYWNr"), activity), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (SdkImpl.appContext == null) {
                    Toast.makeText(activity, CommonUtil.getStringByName(StringDecoder.ee("aWNlZm94X3RpcHNfbmVlZF9jb250ZXh0"), activity), Toast.LENGTH_SHORT).show();
                    return;
                }
                SessionManager.getInstance().userSwitch(activity, SdkImpl.switchCallback);
            } else if (!TextUtils.isEmpty(type)) {
                if (type.startsWith(StringDecoder.ee("aHR0cA=="))) {
                    SdkWebManager.showSdkWebActivity(activity, type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void populate(final List<FloatConfigItem> items) {
        try {
            if (menuView == null) {
                menuView = (ViewGroup) View.inflate(activity, getResourceId(StringDecoder.ee("aWNlZm94X2Zsb2F0X21lbnU="),
                        StringDecoder.ee("bGF5b3V0"), activity), null);
            } else {
                menuView.removeAllViews();
            }

            if (items == null || items.isEmpty()) {
                menuView.setVisibility(View.GONE);
                return;
            }

            for (FloatConfigItem item : items) {
                if (item == null) {
                    continue;
                }

                try {
                    View menuItemView = View.inflate(activity, getResourceId(StringDecoder.ee("aWNlZm94X2Zsb2F0X2l0ZW0="),
                            StringDecoder.ee("bGF5b3V0"), activity), null);
                    ImageView icon = menuItemView.findViewById(
                            getResourceId(StringDecoder.ee("aWNlZm94X2Zsb2F0X2l0ZW1faWNvbg=="), StringDecoder.ee("aWQ="), activity));
                    ImageView red = menuItemView.findViewById(
                            getResourceId(StringDecoder.ee("aWNlZm94X2Zsb2F0X2l0ZW1fcmVk"), StringDecoder.ee("aWQ="), activity));
                    TextView name = menuItemView.findViewById(
                            getResourceId(StringDecoder.ee("aWNlZm94X2Zsb2F0X2l0ZW1fZGVzYw=="), StringDecoder.ee("aWQ="), activity));
                    if (TextUtils.isEmpty(item.desc)) {
                        name.setVisibility(View.GONE);
                    } else {
                        name.setVisibility(View.VISIBLE);
                        name.setText(item.desc);
                    }
                    red.setVisibility(item.redDot ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(item.iconUrl)) {
                        ImageUtil.getInstance(activity).loadImage(item.iconUrl, new ImageLoadCallback(this, icon));
                    } else {
                        try {
                            icon.setImageResource(getResourceId(StringDecoder.ee("aWNlZm94X2Zsb2F0YnV0dG9uXw==") + item.flag, StringDecoder.ee("ZHJhd2FibGU="),
                                    activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(item.url)) {
                        menuItemView.setTag(item.url);
                    } else {
                        menuItemView.setTag(item.flag);
                    }
                    menuItemView.setOnClickListener(this);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    menuView.addView(menuItemView, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (menuView.getChildCount() > 0) {
                menuView.setVisibility(View.VISIBLE);
            } else {
                menuView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getResourceId(String name, String type, Context context) {
        return CommonUtil.getResourcesID(name, type, context);
    }
}
