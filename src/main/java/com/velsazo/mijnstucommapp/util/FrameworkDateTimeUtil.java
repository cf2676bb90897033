/*
 * Parses date-time strings in several accepted layouts with Joda-Time, and computes moments at the
 * end of a period as seconds since the epoch. Both parse methods build a formatter from several
 * parsers on each call, log failures through CrashReporter and return null instead of throwing.
 * The two deprecated methods read the device clock and push weekend moments into the following
 * week.
 */
package com.velsazo.mijnstucommapp.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.DateTimeZone;

public class FrameworkDateTimeUtil {

    //<editor-fold desc="Helpers">
    private static DateTime endOfDay(DateTime original) {
        // Seconds and milliseconds of the original are kept, so the result is 23:59 plus whatever
        // seconds the original carried.
        return original.withHourOfDay(23).withMinuteOfHour(59);
    }
    //</editor-fold>

    public static DateTime parseUtcDateTime(String timestamp) {
        return parseDateTimeInUTC(timestamp);
    }

    public static DateTime createNow() {
        return new DateTime(DateTimeZone.UTC);
    }

    /**
     * @deprecated  Uses the current time of the device
     * @return  seconds since the epoch
     */
    @Deprecated
    public static long getNextWorkdayMillis() {
        DateTime lastPossibleSync = DateTime.now();

        // Joda numbers Saturday 6 and Sunday 7. On a weekday the current moment is returned
        // unchanged. On a weekend, adding a week and then taking day 1 lands on the Monday right
        // after, at 00:00: a Saturday plus seven days is the next Saturday, and that ISO week
        // starts two days after the original Saturday.
        if (lastPossibleSync.getDayOfWeek() == 6 ||
                lastPossibleSync.getDayOfWeek() == 7) {
            lastPossibleSync = lastPossibleSync.plusWeeks(1);

            lastPossibleSync = lastPossibleSync.withDayOfWeek(1).withTimeAtStartOfDay();
        }

        // Dividing by 1000 turns milliseconds into whole seconds; changing the zone to UTC leaves
        // the instant unchanged.
        return lastPossibleSync.withZone(DateTimeZone.UTC).getMillis() / 1000;
    }

    /**
     * @deprecated  Uses the current time of the device
     * @return  seconds since the epoch
     */
    @Deprecated
    public static long getEndOfWeekMillis() {
        DateTime lastPossibleSync = DateTime.now();

        // On weekdays the result is this week's Sunday at 23:59. A Saturday or Sunday moves to
        // next week's Sunday, so a Saturday maps to eight days later.
        if (lastPossibleSync.getDayOfWeek() == 6 ||
                lastPossibleSync.getDayOfWeek() == 7) {
            lastPossibleSync = lastPossibleSync.plusWeeks(1);
        }

        lastPossibleSync = endOfDay(lastPossibleSync.withDayOfWeek(7));
        return lastPossibleSync.withZone(DateTimeZone.UTC).getMillis() / 1000;
    }

    public static DateTime parseDateTimeLocal(String timestamp) {
        // This parser list must stay identical to the one in parseDateTimeInUTC; the two methods
        // differ only in the withZone(DateTimeZone.getDefault()) call on the formatter. The list is rebuilt on every call.
        DateTimeParser[] formatParsers = new DateTimeParser[]{
                DateTimeFormat.forPattern("dd-MM-yyyy HH:mm").getParser(),
                DateTimeFormat.forPattern("dd-MM-yyyy'T'HH:mm:ss'Z'").getParser(),
                ISODateTimeFormat.dateTimeParser().getParser(),
                DateTimeFormat.forPattern("d MMMM yyyy").getParser(),
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").getParser(),
                DateTimeFormat.forPattern("dd-MM-yyyy").getParser()};

        DateTimeFormatterBuilder formatBuilder = new DateTimeFormatterBuilder();
        // With a null printer the formatter can only parse. One of the listed parsers must consume
        // the whole text, otherwise parseDateTime throws IllegalArgumentException.
        formatBuilder.append(null, formatParsers);
        DateTimeFormatter formatter = formatBuilder.toFormatter();

        try {
            // Either caught exception is logged and turned into null, so callers must handle a
            // null result.
            return formatter.parseDateTime(timestamp);
        } catch (IllegalArgumentException | NullPointerException e) {
            CrashReporter.logError("FrameworkDateTimeUtil_parseDateTime() - IllegalArgument or " +
                    "NullPointerException", new Throwable(e));
            return null;
        }
    }

    public static DateTime parseDateTimeInUTC(String timestamp) {
        DateTimeParser[] formatParsers = new DateTimeParser[]{
                DateTimeFormat.forPattern("dd-MM-yyyy HH:mm").getParser(),
                DateTimeFormat.forPattern("dd-MM-yyyy'T'HH:mm:ss'Z'").getParser(),
                ISODateTimeFormat.dateTimeParser().getParser(),
                DateTimeFormat.forPattern("d MMMM yyyy").getParser(),
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").getParser(),
                DateTimeFormat.forPattern("dd-MM-yyyy").getParser()};

        DateTimeFormatterBuilder formatBuilder = new DateTimeFormatterBuilder();
        formatBuilder.append(null, formatParsers);
        // The only difference from parseDateTimeLocal is withZone(DateTimeZone.getDefault()) applied to the built
        // formatter.
        DateTimeFormatter formatter = formatBuilder.toFormatter().withZone(DateTimeZone.getDefault());

        try {
            return formatter.parseDateTime(timestamp);
        } catch (IllegalArgumentException | NullPointerException e) {
            CrashReporter.logError("FrameworkDateTimeUtil_parseDateTimeInUTC() - IllegalArgument or" +
                    " NullPointerException", new Throwable(e));
            return null;
        }
    }

}
