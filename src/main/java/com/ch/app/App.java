package com.ch.app;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the context and the last known location for the screens.
 */
public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
