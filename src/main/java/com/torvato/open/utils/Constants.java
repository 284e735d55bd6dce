package com.torvato.open.utils;

/**
 * 公共开关。
 */
public class Constants {
    /** 调试开关，打开后输出 OUtils 日志 */
    public static boolean isDebug = false;
}
