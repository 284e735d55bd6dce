package com.torvato.sdk.framework.utils;

/**
 * 字节工具。
 */
class ByteUtil {

    /** int 转 4 字节（大端） */
    static byte[] intToBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }
}
