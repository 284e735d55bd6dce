package com.veltevio.h5;

import android.app.Application;

/**
 * 游戏的 Application（PLAN 决定 3：torvato 代码编译前为普通 Application）
 */
public class MainApplication extends Application {
}
