package com.veltevio.h5;

import static org.junit.Assert.assertEquals;

import com.torvato.channel.quick.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Runner;

/**
 * The H5 game's start: the QuickSDK splash, then the game's MainActivity, which inits the torvato msdk;
 * then the actions given with -Dactions (see {@link Runner}); {@code msg:<what>:<json>} sends the game
 * page's messages (com.veltevio.flplatform.core.Config.MSG_*). Without actions it checks that the game is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        Runner r = Runner.start(SplashActivity.class).perform(System.getProperty("actions"));
        if (System.getProperty("actions") == null) {
            assertEquals(MainActivity.class, r.activity().getClass());
        }
    }
}
