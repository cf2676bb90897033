// Stand-in for the AltBeacon library (no registry serves it here): the library's log switch.
package org.altbeacon.beacon.logging;

public final class LogManager {
    private static boolean verboseLoggingEnabled;

    private LogManager() {
    }

    public static void setVerboseLoggingEnabled(boolean enabled) {
        verboseLoggingEnabled = enabled;
    }
}
