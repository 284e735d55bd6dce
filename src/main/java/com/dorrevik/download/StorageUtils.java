package com.dorrevik.download;

import java.io.File;

/**
 * 存储空间查询
 */
final class StorageUtils {
    private StorageUtils() {
    }

    /**
     * path 所在分区的可用字节数
     */
    static long getAvailableBytes(String path) {
        return new File(path).getUsableSpace();
    }
}
