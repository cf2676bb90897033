package com.velsazo.mijnstucommapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupActivity;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.lifecycle.ActivityLifecycleTracker;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;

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
        SharedPreferencesLocalStorage.setInstanceWithContext(this);
        FileLocalStorage.setInstanceWithContext(this);
        NetworkManager.initialize(this);
        // Going to the background locks the app, so a passcode, if set, is asked on return (or at the
        // next start).
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(new ActivityLifecycleTracker.ForegroundListener() {
            @Override
            public void onFirstStarted() {
                // onForegrounded follows on the same start, and shows the lock screen once.
            }

            @Override
            public void onForegrounded() {
                showLockScreenIfLocked();
            }

            @Override
            public void onBackgrounded() {
                PasscodeUtils.lockApp();
            }

            @Override
            public void onStopped() {
            }
        }));
    }

    /** A locked app shows the pass code screen on top of the screen that comes back. */
    private void showLockScreenIfLocked() {
        if (PasscodeUtils.isAppLocked()) {
            startActivity(new Intent(this, PassCodeStartupActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
