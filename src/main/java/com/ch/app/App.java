package com.ch.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.yzxIM.IMManager;

/**
 * The application: holds the context, the last known location and the IM service for the screens,
 * and sets up Fresco for the SimpleDraweeViews.
 */
public class App extends Application {

    public static Context context;

    /** Last known latitude and longitude (as text), set by the screens that locate the phone. */
    public static String Lat = "";
    public static String Lng = "";

    /** The IM service of the door phone (set up by the welcome screen). */
    public static IMManager imManager;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
    }

    /** The IM service, set up on first use when the welcome screen hasn't done it. */
    public static IMManager getImManager() {
        if (imManager == null) {
            imManager = IMManager.getInstance(context);
        }
        return imManager;
    }

    /**
     * Whether Tencent's X5 web engine is in use. The X5 WebView here runs on the system
     * android.webkit.WebView, so it never is.
     */
    public static boolean isX5Enable() {
        return false;
    }

    /**
     * Sets up the EZVIZ camera SDK. The app calls nothing of that SDK beyond its scanner view,
     * which needs no set-up, so there is nothing to do.
     */
    public void initEzvizSDK() {
    }
}
