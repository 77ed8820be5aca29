package com.ch.app;

import com.facebook.soloader.SoLoader;

/**
 * The application as Robolectric runs it (it picks up "Test" + the manifest's class by name):
 * this host has no native library folder for Fresco's SoLoader, so it loads in test mode.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
