package com.velsazo.mijnstucommapp.util;

public class ErrorReporter {

    /**
     * Shared instance for code that takes a reporter; every report goes to CrashReporter.
     */
    public static final ErrorReporter instance = new ErrorReporter();

    public void report(String tag, Throwable throwable) {
        CrashReporter.logError(tag, throwable);
    }
}
