package com.velsazo.mijnstucommapp.util;

import m.a.a.b_2;
import m.a.a.f0.a;
import m.a.a.f0.c_2;
import m.a.a.f0.d_2;
import m.a.a.f0.j_2;
import m.a.a.f_2;

public class FrameworkDateTimeUtil {

    //<editor-fold desc="Helpers">
    private static b_2 endOfDay(b_2 original) {
        return original.i0(23).k0(59);
    }
    //</editor-fold>

    public static b_2 parseUtcDateTime(String timestamp) {
        return parseDateTimeInUTC(timestamp);
    }

    public static b_2 createNow() {
        return new b_2(f_2.f);
    }

    /**
     * @deprecated  Uses the current time of the device
     * @return  seconds since the epoch
     */
    @Deprecated
    public static long getNextWorkdayMillis() {
        b_2 lastPossibleSync = b_2.T();

        if (lastPossibleSync.D() == 6 ||
                lastPossibleSync.D() == 7) {
            lastPossibleSync = lastPossibleSync.X(1);

            lastPossibleSync = lastPossibleSync.g0(1).o0();
        }

        // Divided by 1000 so the result is in seconds, as @return states.
        return lastPossibleSync.r0(f_2.f).b() / 1000;
    }

    /**
     * @deprecated  Uses the current time of the device
     * @return  seconds since the epoch
     */
    @Deprecated
    public static long getEndOfWeekMillis() {
        b_2 lastPossibleSync = b_2.T();

        if (lastPossibleSync.D() == 6 ||
                lastPossibleSync.D() == 7) {
            lastPossibleSync = endOfDay(lastPossibleSync.X(1));
        }

        lastPossibleSync = lastPossibleSync.g0(7);
        return lastPossibleSync.r0(f_2.f).b() / 1000;
    }

    public static b_2 parseDateTimeLocal(String timestamp) {
        // This parser list must stay identical to the one in parseDateTimeInUTC; the two methods
        // differ only in the r(f_2.l()) call on the formatter. The list is rebuilt on every call.
        d_2[] formatParsers = new d_2[]{
                a.b("dd-MM-yyyy HH:mm").a(),
                a.b("dd-MM-yyyy'T'HH:mm:ss'Z'").a(),
                j_2.c().a(),
                a.b("d MMMM yyyy").a(),
                a.b("yyyy-MM-dd HH:mm:ss").a(),
                a.b("dd-MM-yyyy").a()};

        c_2 formatBuilder = new c_2();
        formatBuilder.c(null, formatParsers);
        m.a.a.f0.b_2 formatter = formatBuilder.b0();

        // Null or unparseable input surfaces as IllegalArgumentException or NullPointerException;
        // both are logged and turned into null, so callers must handle a null result.
        try {
            return formatter.e(timestamp);
        } catch (IllegalArgumentException | NullPointerException e) {
            CrashReporter.logError("FrameworkDateTimeUtil_parseDateTime() - IllegalArgument or " +
                    "NullPointerException", new Throwable(e));
            return null;
        }
    }

    public static b_2 parseDateTimeInUTC(String timestamp) {
        d_2[] formatParsers = new d_2[]{
                a.b("dd-MM-yyyy HH:mm").a(),
                a.b("dd-MM-yyyy'T'HH:mm:ss'Z'").a(),
                j_2.c().a(),
                a.b("d MMMM yyyy").a(),
                a.b("yyyy-MM-dd HH:mm:ss").a(),
                a.b("dd-MM-yyyy").a()};

        c_2 formatBuilder = new c_2();
        formatBuilder.c(null, formatParsers);
        // The only difference from parseDateTimeLocal is r(f_2.l()) applied to the built
        // formatter.
        m.a.a.f0.b_2 formatter = formatBuilder.b0().r(f_2.l());

        try {
            return formatter.e(timestamp);
        } catch (IllegalArgumentException | NullPointerException e) {
            CrashReporter.logError("FrameworkDateTimeUtil_parseDateTimeInUTC() - IllegalArgument or" +
                    " NullPointerException", new Throwable(e));
            return null;
        }
    }

}
