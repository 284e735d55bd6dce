/*
 * Stand-in for Qihoo 360 RePlugin's host library (com.qihoo360.replugin.RePlugin), which is not
 * served as a jar. A plain no-op host: only the RePlugin.App members com.pelmetia.sdkDemo.App calls;
 * no plugin is ever loaded.
 */
package com.qihoo360.replugin;

import android.app.Application;
import android.content.res.Configuration;

public class RePlugin {

    public static class App {

        public static void attachBaseContext(Application app, RePluginConfig config) {
        }

        public static void onCreate() {
        }

        public static void onLowMemory() {
        }

        public static void onTrimMemory(int level) {
        }

        public static void onConfigurationChanged(Configuration config) {
        }
    }
}
