package com.veltevio.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvato.channel.quick.SplashActivity;
import com.torvato.sdk.m.utils.SdkInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Runner;

/**
 * The H5 game's start: the QuickSDK splash, then the game's MainActivity, which inits the torvato msdk;
 * then the actions given with -Dactions (see {@link Runner}); {@code msg:<what>:<json>} sends the game
 * page's messages (com.veltevio.flplatform.core.Config.MSG_*); -Dini.<key>=<value> changes a key of the game's
 * icefoxGame.ini. Without actions it checks the init.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        Runner r = Runner.start(SplashActivity.class);
        // -Dini.<key>=<value>: the game shipped with that icefoxGame.ini key (e.g. -Dini.apkStatus=1: anti-addiction on)
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("ini.")) {
                SdkInitializer.sdkProperties.setProperty(name.substring(4), System.getProperty(name));
            }
        }
        r.perform(System.getProperty("actions"));
        if (System.getProperty("actions") == null) {
            assertEquals(MainActivity.class, r.activity().getClass());
            assertTrue(r.saw("Game: onInitSuccess"));
        }
    }
}
