package com.pelmetia.sdkDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Runner;

/**
 * The SY demo app's start: App, then the launcher SplashActivity, then the activity it opens; then the
 * actions given with -Dactions (see {@link Runner}). Without actions it checks the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDemo {

    @Test
    public void start() {
        Runner r = Runner.start(SplashActivity.class).perform(System.getProperty("actions"));
        if (System.getProperty("actions") == null) {
            assertEquals(MainActivity.class, r.activity().getClass());
            assertTrue(r.saw("[to_login 登录] [to_logout 注销] [switchAccount 切换账号] [to_pay 支付] [roleBt 上报角色] [floating 悬浮窗]"));
        }
    }
}
