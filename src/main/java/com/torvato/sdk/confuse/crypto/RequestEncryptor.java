package com.torvato.sdk.confuse.crypto;

import android.content.Context;

import com.torvato.sdk.confuse.data.GameInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求与配置的加解密：AES/ECB/PKCS5Padding，密钥为给定密钥串的 MD5（16 字节），密文以 Base64 传输。
 * 带 Context 的方法以游戏密钥（GameInfo.getGameKey）为密钥；ini 中的值用 readConfigPair 按给定密钥解密。
 * 解密失败时返回空串。
 */
public class RequestEncryptor {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** 加密登录接口的 uinfo */
    public static String encrypt(Context context, String plain) {
        return encrypt(plain, GameInfo.getGameKey(context));
    }

    /** 解密登录返回的 uinfo */
    public static String decrypt(Context context, String data) {
        return decrypt(data, GameInfo.getGameKey(context));
    }

    /** 加密要缓存或上报的配置值 */
    public static String readConfig(Context context, String plain) {
        return encrypt(context, plain);
    }

    /** 解密服务端下发或本地缓存的配置值 */
    public static String readConfigValue(Context context, String data) {
        return decrypt(context, data);
    }

    /** 用给定密钥解密配置文件中的值 */
    public static String readConfigPair(String data, String key) {
        return decrypt(data, key);
    }

    public static String encrypt(String plain, String key) {
        if (plain == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String data, String key) {
        if (data == null || data.trim().isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(Base64.getMimeDecoder().decode(data.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static SecretKeySpec keySpec(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
