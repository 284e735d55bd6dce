package com.torvato.sdk.confuse.floatball;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torvato.open.utils.Constants;
import com.torvato.open.utils.OUtils;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.ImageUtil;
import com.torvato.sdk.framework.view.common.RelativePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 浮窗球
 * <p>
 * 在游戏页面悬浮显示的控制按钮，提供快捷入口功能。
 * 点击可展开浮窗菜单，支持拖拽移动和边缘吸附。
 */
public class FloatBall {
    @SuppressLint("StaticFieldLeak")
    private static volatile FloatBall instance = null;
    /**
     * SharedPreferences 存储键：浮窗球X坐标
     */
    private static final String PREF_KEY_X = StringDecoder.decode("ZmxvYXRfYmFsbF94");
    /**
     * SharedPreferences 存储键：浮窗球Y坐标
     */
    private static final String PREF_KEY_Y = StringDecoder.decode("ZmxvYXRfYmFsbF95");
    Activity activity;
    List<FloatConfigItem> items = new ArrayList<>();
    private WindowManager windowManager;
    /** 屏幕宽度 */
    private int screenWidth = 0;
    /** 屏幕高度 */
    private int screenHeight = 0;
    private JSONObject config;
    private FloatMenu menuView;

    /** 是否已初始化 */
    private boolean initialized = false;
    RelativePopupWindow menuPopup;
    /** 浮窗是否启用 */
    private boolean enabled = false;
    /** 浮窗球完整图片 */
    private ImageView logoImage;
    /** 浮窗球左侧图片（收起时使用） */
    private ImageView logoLeft;
    /** 浮窗球右侧图片（收起时使用） */
    private ImageView logoRight;
    /** 浮窗球完整图片URL */
    private String fullImgUrl = StringDecoder.decode("");
    /** 浮窗球左侧图片URL */
    private String leftImgUrl = StringDecoder.decode("");
    /** 浮窗球右侧图片URL */
    private String rightImgUrl = StringDecoder.decode("");
    /** 浮窗类型：1=点击直接打开首个带链接的菜单项，其他=点击弹出菜单 */
    int type = 2;
    private ImageView outButton;
    View ballView;
    WindowManager.LayoutParams layoutParams;
    /** 是否处于收起状态 */
    private boolean collapsed = false;
    /** 消息处理器，用于自动收起 */
    private Handler handler = new FloatHandler(this, Looper.getMainLooper());

    private FloatBall(Activity activity) {
        this.activity = activity;
    }

    private boolean isOnRightSide() {
        return this.layoutParams.x + (this.ballView.getWidth() / 2) > this.screenWidth / 2;
    }

    /**
     * 通过 ImageUtil 加载所有三个图片视图（完整/左侧/右侧）的远程图片。
     */
    private void loadImages() {
        ImageUtil.displayImage(this.activity, this.logoImage, this.fullImgUrl);
        ImageUtil.displayImage(this.activity, this.logoLeft, this.leftImgUrl);
        ImageUtil.displayImage(this.activity, this.logoRight, this.rightImgUrl);
    }

    final void toggleMenu() {
        if (this.activity == null || this.menuPopup == null) {
            return;
        }
        if (!this.menuPopup.isShowing()) {
            this.outButton.setVisibility(4);
            cancelAutoHide();
            if (Build.VERSION.SDK_INT >= 22) {
                this.menuPopup.setAttachedInDecor(false);
            }
            this.menuPopup.setContentView(this.menuView.getMenuView());
            if (isOnRightSide()) {
                this.menuPopup.setAnimationStyle(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X3JpZ2h0X3BvcHdpbl9hbmltX3N0eWxl"), StringDecoder.decode("c3R5bGU="), this.activity));
                this.menuPopup.showOnAnchor(this.ballView, 0, 1, false);
            } else {
                this.menuPopup.setAnimationStyle(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2xlZnRfcG9wd2luX2FuaW1fc3R5bGU="), StringDecoder.decode("c3R5bGU="), this.activity));
                this.menuPopup.showOnAnchor(this.ballView, 0, 2, false);
            }
            this.menuPopup.update();
            return;
        }
        scheduleAutoHide();
        this.outButton.setVisibility(0);
        this.menuPopup.dismiss();
    }

    final void cancelAutoHide() {
        this.handler.removeMessages(16);
        setCollapsed(false);
    }

    private void createBallView() {
        this.ballView = LayoutInflater.from(this.activity).inflate(this.activity.getResources().getIdentifier(StringDecoder.decode("aWNlZm94X2Zsb2F0X2J1dHRvbg=="), StringDecoder.decode("bGF5b3V0"), this.activity.getPackageName()), null);
        this.outButton = this.ballView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2Zsb2F0YnV0dG9uX291dA=="), StringDecoder.decode("aWQ="), this.activity));
        this.logoImage = this.ballView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2Zsb2F0YnV0dG9uX2xvZ28="), StringDecoder.decode("aWQ="), this.activity));
        this.logoLeft = this.ballView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2Zsb2F0YnV0dG9uX2xvZ29sZWZ0"), StringDecoder.decode("aWQ="), this.activity));
        this.logoRight = this.ballView.findViewById(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X2Zsb2F0YnV0dG9uX2xvZ29yaWdodA=="), StringDecoder.decode("aWQ="), this.activity));
        loadImages();
        this.ballView.setOnClickListener(new FloatClickListener(this));
        this.ballView.setOnTouchListener(new FloatTouchListener(this));
    }

    final void scheduleAutoHide() {
        cancelAutoHide();
        this.handler.sendEmptyMessageDelayed(16, 3000L);
    }

    final void snapToEdge() {
        int toX = 0;
        if (isOnRightSide()) {
            toX = this.screenWidth - this.ballView.getWidth();
        }
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{this.layoutParams.x, toX});
        animator.setDuration(250L);
        animator.addUpdateListener(new FloatAnimUpdateListener(this));
        animator.addListener(new FloatAnimEndListener(this));
        animator.start();
    }

    private void initBall() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        if (this.windowManager == null) {
            this.windowManager = (WindowManager) this.activity.getSystemService(StringDecoder.decode("d2luZG93"));
        }
        try {
            createBallView();
            addBallToWindow();
            createMenuPopup();
        } catch (Exception e) {
            if (Constants.isDebug) {
                e.printStackTrace();
            }
            this.initialized = false;
        }
    }

    private void addBallToWindow() {
        Point screenSize = new Point();
        this.windowManager.getDefaultDisplay().getSize(screenSize);
        this.screenWidth = screenSize.x;
        this.screenHeight = screenSize.y;
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.gravity = 8388659;
        this.layoutParams.type = 2;
        this.layoutParams.flags = 40;
        this.layoutParams.format = 1;
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        this.layoutParams.x = SpUtils.get(this.activity, PREF_KEY_X, 0).intValue();
        this.layoutParams.y = SpUtils.get(this.activity, PREF_KEY_Y, Integer.valueOf((this.screenHeight / 2) - (this.ballView.getWidth() / 2))).intValue();
        this.windowManager.addView(this.ballView, this.layoutParams);
    }

    /** 构建展开菜单（RelativePopupWindow）。 */
    private void createMenuPopup() {
        this.menuView = new FloatMenu(this.activity);
        if (this.menuPopup == null) {
            this.menuPopup = new RelativePopupWindow(-2, -2);
            this.menuPopup.setFocusable(false);
            this.menuPopup.setOutsideTouchable(false);
        }
    }

    /**
     * 显示浮窗球。
     * <p>
     * 如果浮窗尚未初始化，会先执行初始化操作。
     */
    public synchronized void show() {
        OUtils.log(StringDecoder.decode("ZGlzcGxheSA9IA==") + this.enabled);
        if (!this.enabled) {
            return;
        }
        try {
            initBall();
            if (this.ballView != null) {
                this.ballView.setVisibility(0);
                scheduleAutoHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FloatBall getInstance(Activity activity) {
        if (instance == null) {
            synchronized (FloatBall.class) {
                if (instance == null) {
                    instance = new FloatBall(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 更新浮窗配置数据。
     * <p>
     * 从 SDK 配置中解析浮窗显示状态、图片 URL、类型和菜单项。
     *
     * @param config SDK 配置数据
     */
    public void updateConfig(JSONObject config) {
        this.config = config;
        this.enabled = config.optInt(StringDecoder.decode("ZGlzcGxheQ=="), 0) == 1;
        this.fullImgUrl = config.optString(StringDecoder.decode("ZnVsbF9pbWc="));
        this.leftImgUrl = config.optString(StringDecoder.decode("bGVmdF9pbWc="));
        this.rightImgUrl = config.optString(StringDecoder.decode("cmlnaHRfaW1n"));
        this.type = config.optInt(StringDecoder.decode("dHlwZQ=="));
        this.items.clear();
        JSONArray arr = config.optJSONArray(StringDecoder.decode("Y29uZg=="));
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj != null) {
                    FloatConfigItem item = new FloatConfigItem();
                    item.display = obj.optInt(StringDecoder.decode("ZGlzcGxheQ=="), 0) == 1;
                    item.desc = obj.optString(StringDecoder.decode("ZGVzYw=="));
                    item.url = obj.optString(StringDecoder.decode("dXJs"));
                    item.iconUrl = obj.optString(StringDecoder.decode("aWNvbl91cmw="));
                    item.sort = obj.optString(StringDecoder.decode("c29ydA=="));
                    item.flag = obj.optString(StringDecoder.decode("ZmxhZw=="));
                    item.redDot = obj.optBoolean(StringDecoder.decode("cmVk"), false);
                    this.items.add(item);
                }
            }
        }
        loadImages();
        if (this.menuView != null) {
            this.menuView.populate(this.items);
        }
    }

    /**
     * 隐藏浮窗球和菜单。
     */
    public synchronized void hide() {
        try {
            if (this.ballView != null) {
                this.ballView.setVisibility(8);
            }
            if (this.menuPopup != null && this.menuPopup.isShowing()) {
                this.menuPopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void moveTo(float x, float y) {
        if (this.windowManager == null || this.ballView == null || this.layoutParams == null) {
            return;
        }
        float finalX = x;
        float finalY = y;
        if (finalX < 0.0f) {
            finalX = 0.0f;
        } else if (finalX > this.screenWidth) {
            finalX = this.screenWidth;
        }
        if (finalY < 0.0f) {
            finalY = 0.0f;
        } else if (finalY > this.screenHeight) {
            finalY = this.screenHeight;
        }
        this.layoutParams.x = (int) finalX;
        this.layoutParams.y = (int) finalY;
        this.windowManager.updateViewLayout(this.ballView, this.layoutParams);
    }

    void setCollapsed(boolean collapsed) {
        if (this.activity == null || this.ballView == null || this.windowManager == null || this.layoutParams == null) {
            return;
        }
        if (this.menuPopup.isShowing()) {
            return;
        }
        if (collapsed) {
            this.outButton.setVisibility(8);
            this.logoImage.setVisibility(8);
            if (isOnRightSide()) {
                this.logoLeft.setVisibility(0);
                this.logoRight.setVisibility(8);
                this.logoLeft.setAlpha(0.5f);
            } else {
                this.logoRight.setVisibility(8);
                this.logoRight.setVisibility(0);
                this.logoRight.setAlpha(0.5f);
            }
            try {
                this.windowManager.updateViewLayout(this.ballView, this.layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.collapsed = true;
            return;
        }
        this.outButton.setVisibility(0);
        this.logoImage.setVisibility(0);
        this.logoLeft.setVisibility(8);
        this.logoRight.setVisibility(8);
    }
}
