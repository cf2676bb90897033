/*
 * Shared reporter whose two static fields hold the same instance and whose four alias methods all
 * delegate to report, which forwards to CrashReporter.
 */
package com.velsazo.mijnstucommapp.util;

public class ErrorReporter {

    public static final ErrorReporter instance = new ErrorReporter();
    public static final ErrorReporter INSTANCE = instance;

    public void report(String tag, Throwable throwable) {
        CrashReporter.logError(tag, throwable);
    }

    public void logError(String tag, Throwable throwable) { report(tag, throwable); }
    public void log(String tag, Throwable throwable) { report(tag, throwable); }
    public void logException(String tag, Throwable throwable) { report(tag, throwable); }
    public void reportError(String tag, Throwable throwable) { report(tag, throwable); }
}
