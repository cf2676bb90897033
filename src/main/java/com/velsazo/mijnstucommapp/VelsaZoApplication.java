package com.velsazo.mijnstucommapp;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the app-wide context and sets up storage, networking and the
 * foreground tracking once, when the process starts.
 */
public class VelsaZoApplication extends Application {

    private static VelsaZoApplication instance;

    public static VelsaZoApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
