/*
 * Host Application that hands its lifecycle to the RePlugin framework. attachBaseContext lets
 * MainApplication attach first, then onAttachBaseContext checks that the base context is a real
 * android.app.ContextImpl. If it is not, getContextImpl unwraps ContextWrapper layers and
 * setBaseContext writes the result into ContextWrapper.mBase by reflection. Only after that does
 * RePlugin.App.attachBaseContext run with its config. The other callbacks call super first and
 * then forward to the matching RePlugin.App method through the static helpers.
 */
package com.pelmetia.sdkDemo;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.Log;

import com.veltevio.h5.MainApplication;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginConfig;

import java.lang.reflect.Field;

public class App extends MainApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so that getBaseContext shows what MainApplication attached.
        onAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onAppCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        onAppLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        onAppTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onAppConfigurationChanged(newConfig);
    }

    public static void onAttachBaseContext(Application application, Context base) {
        Context contextImpl = ((MainApplication) application).getBaseContext();
        // 若mBase为空或不是ContextImpl，则找到真正的ContextImpl并写回Application.mBase
        boolean ifError = false;
        if (contextImpl == null) {
            Log.e("DorrevikApp", "application.baseContext is null !");
            ifError = true;
            // Falls back to the context the system passed in, so the class-name check below does
            // not dereference null.
            contextImpl = base;
        }
        if (!"android.app.ContextImpl".equals(contextImpl.getClass().getName())) {
            Log.e("DorrevikApp", "application.baseContext is Application!! " + application + " may be a fake proxyApplication!");
            ifError = true;
            // For example, a chain wrapper -> wrapper -> ContextImpl resolves to the ContextImpl
            // at the bottom.
            contextImpl = getContextImpl(contextImpl);
        }
        if (ifError) {
            // Writing the application into its own mBase would make it wrap itself, so that case
            // is only logged.
            if (application != contextImpl) {
                Log.e("DorrevikApp", "set real contextImpl " + contextImpl + " to " + application + ".mBase");
                setBaseContext(application, contextImpl);
            } else {
                Log.wtf("DorrevikApp", "R U Kidding Me! application == appBase! " + application);
            }
        }

        // The config must be filled before RePlugin.App.attachBaseContext, which receives it.
        RePluginConfig config = new RePluginConfig();
        config.setMoveFileWhenInstalling(false);
        config.setUseHostClassIfNotFound(true);

        RePlugin.App.attachBaseContext(application, config);
    }

    private static Context getContextImpl(Context contextImpl) {

        // Follows getBaseContext down while the context is a ContextWrapper. It stops at a
        // non-wrapper, at a null base, or at a wrapper whose base is itself, which would otherwise
        // loop forever.
        while (contextImpl instanceof ContextWrapper) {
            Context context = ((ContextWrapper) contextImpl).getBaseContext();
            if (context != null) {
                if (contextImpl == context) {
                    Log.wtf("DorrevikApp", "getContextImpl endless loop! " + contextImpl + ".baseContext == self");
                    break;
                } else {
                    contextImpl = context;
                }
            } else {
                break;
            }
        }
        return contextImpl;
    }

    private static void setBaseContext(ContextWrapper contextWrapper, Context realContext) {
        Field baseField = null;
        try {
            // mBase is private to ContextWrapper, hence reflection; if the lookup or write fails,
            // the stack trace is printed and the base stays as it was.
            baseField = ContextWrapper.class.getDeclaredField("mBase");
            baseField.setAccessible(true);
            baseField.set(contextWrapper, realContext);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each of these helpers forwards one lifecycle event to RePlugin.App unchanged.
     */
    public static void onAppCreate() {
        RePlugin.App.onCreate();
    }

    public static void onAppLowMemory() {
        RePlugin.App.onLowMemory();
    }

    public static void onAppTrimMemory(int level) {
        RePlugin.App.onTrimMemory(level);
    }

    public static void onAppConfigurationChanged(android.content.res.Configuration newConfig) {
        RePlugin.App.onConfigurationChanged(newConfig);
    }
}
