package com.quicksdk;

import static org.junit.Assert.assertTrue;

import com.pelmetia.sdk.core.SDKConfing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Runner;

/**
 * The QuickSDK channel's start: a game's part against QuickSDK (notifiers set, Sdk.onCreate and Sdk.init), which
 * loads the shuyouyouxi adapter onto the SY SDK; then the actions given with -Dactions ({@code quick:*} calls and
 * the SY SDK's screens, see {@link Runner}). Without actions it checks that init answered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartQuick {

    @After
    public void reset() {
        SDKConfing.TEST_MODE = false;
    }

    @Test
    public void start() {
        Runner r = Runner.startQuick().perform(System.getProperty("actions"));
        if (System.getProperty("actions") == null) {
            assertTrue(r.lines.contains("QUICK init"));
        }
    }
}
