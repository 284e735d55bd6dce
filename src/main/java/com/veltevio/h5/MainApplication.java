package com.veltevio.h5;

import com.torvato.channel.quick.QuickApplication;

/**
 * 游戏的 Application：QuickSDK 渠道的 Application 初始化，再初始化 torvato msdk
 */
public class MainApplication extends QuickApplication {
}
