/*
 * Sends errors to Crashlytics wrapped in a new Throwable that carries the tag as its message and
 * the original error as its cause.
 */
package com.velsazo.mijnstucommapp.util;

import com.crashlytics.android.Crashlytics;

public class CrashReporter {

    public static void logError(String tag, Throwable throwable) {
        Crashlytics.logException(new Throwable(tag, throwable));
    }
}
