package com.torvato.open.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 字符串解码：base64 -> UTF-8。
 * 无法解码的输入不抛异常，只返回能解出的部分。
 */
public class StringDecoder {

    public static String decode(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // 去掉非法字符和不完整的尾部后再解一次
            String clean = s.replaceAll("[^A-Za-z0-9+/]", "");
            clean = clean.substring(0, clean.length() - clean.length() % 4);
            try {
                bytes = Base64.decode(clean, Base64.DEFAULT);
            } catch (IllegalArgumentException e2) {
                return "";
            }
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String ee(String s) {
        return decode(s);
    }
}
