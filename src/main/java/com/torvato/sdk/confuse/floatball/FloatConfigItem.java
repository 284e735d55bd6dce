package com.torvato.sdk.confuse.floatball;

/**
 * @description 浮窗菜单项配置
 * <p>
 * 表示浮窗展开后菜单中的单个条目，包含显示状态、描述、跳转链接等信息。
 */
public class FloatConfigItem {
    public boolean display;
    public String desc;
    public String url;
    public String iconUrl;
    public String sort;
    public String flag;
    public boolean redDot;
}
