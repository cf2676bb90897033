/*
 * Counts started and resumed activities across the app, locks each newly created activity to
 * portrait, and turns count changes into ForegroundListener events. onFirstStarted fires when the
 * started count leaves zero, and onForegrounded when an activity resumes while none is resumed and
 * no pause came just before it. When the last started activity stops, onBackgrounded may fire,
 * followed by onStopped. The paused flag tells a switch between activities, where a pause is
 * followed by a resume, apart from leaving the app. A null listener only silences events, and the
 * counts still update.
 */
package com.velsazo.mijnstucommapp.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final ForegroundListener listener;

    private int resumedCount;
    private int startedCount;
    private boolean paused;

    public ActivityLifecycleTracker(ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        resumedCount--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // When A opens B, A pauses first (paused true, count 0), so B's resume is not reported as
        // a return to the foreground.
        if (resumedCount == 0) {
            if (!paused) {
                if (listener != null) {
                    listener.onForegrounded();
                }
            }
        }

        paused = false;

        resumedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount == 0) {
            if (listener != null) {
                listener.onFirstStarted();
            }
        }

        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The last started activity is being stopped
        if (startedCount == 1) {
            if (listener != null) {
                // Backgrounding needs the last pause not to have been followed by any resume.
                if (paused && resumedCount == 0) {
                    listener.onBackgrounded();
                }

                listener.onStopped();
            }
        }

        paused = false;

        startedCount--;
    }

    public interface ForegroundListener {
        void onFirstStarted();

        void onForegrounded();

        void onBackgrounded();

        void onStopped();
    }
}
