package com.velsazo.mijnstucommapp.util;

import android.content.Context;

import com.velsazo.studentapp.R;

import m.a.a.b_2;
import m.a.a.f0.a;
import m.a.a.f_2;

/**
 * Shared utilities for formatting a DateTime
 */
@Deprecated
public class DateTimeFormatUtils {

    /**
     * Formats a DateTime as a range with start and end date
     * Example: 01 Januari 2020 van 11:00 tot 11:30
     *
     * @param dateTimeStart Start date-time
     * @param dateTimeEnd   End date-time
     * @param context       required to get strings
     * @return Formatted string with a DateTime range. Empty string if a given DateTime is null.
     */
    public static String formatDateTimeRange(b_2 dateTimeStart, b_2 dateTimeEnd, Context context) {
        // A null start or end yields an empty string.
        if (dateTimeStart != null && dateTimeEnd != null) {
            m.a.a.o endDate = dateTimeEnd.Y();
            m.a.a.o startDate = dateTimeStart.Y();

            // The equality test runs first, so identical values take the single-date format before
            // the B() and s() comparisons are tried.
            if (startDate.equals(endDate)) {
                return formatSameDateTimeRange(dateTimeStart, dateTimeEnd, context);
            } else if (startDate.B().equals(endDate.B())) {
                // When B() matches, s() picks between formatSameDayWithZone and formatSameDay.
                // When B() differs, the full-year formatDifferentDays is used.
                if (startDate.s().equals((endDate.s()))) {
                    return formatSameDayWithZone(dateTimeStart, dateTimeEnd, context);
                } else {
                    return formatSameDay(dateTimeStart, dateTimeEnd, context);
                }
            } else {
                return formatDifferentDays(dateTimeStart, dateTimeEnd, context);
            }
        }
        return "";
    }

    /**
     * Formats a given DateTime as time.
     * Example: 09:45
     *
     * @param dateTime DateTime to format
     * @return Formatted time retrieved from {@link #formatWithPattern}.
     */
    public static String formatTime(b_2 dateTime) {
        return formatWithPattern(dateTime, "HH:mm");
    }

    private static String formatSameDayWithZone(b_2 dateTimeStart, b_2 dateTimeEnd, Context context) {
        // The trailing space in "d MMMM " separates the date from the time_until text, which is
        // appended without a space.
        m.a.a.f0.b_2 dateFormatter = a.b("d MMMM ").r(f_2.l());
        m.a.a.f0.b_2 timeFormatter = a.b("HH:mm").r(f_2.l());


        return dateFormatter.g(dateTimeStart)
                + context.getString(R.string.time_until) + " "
                + dateFormatter.g(dateTimeEnd)
                + dateTimeStart.s0().c() + "\n"
                + context.getString(R.string.time_daily) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.g(dateTimeStart)
                + " "
                + context.getString(R.string.time_until)
                + " "
                + timeFormatter.g(dateTimeEnd);
    }

    private static String formatSameDay(b_2 dateTimeStart, b_2 dateTimeEnd, Context context) {
        // The dates here omit the year, unlike in formatDifferentDays and formatSameDateTimeRange.
        m.a.a.f0.b_2 dateFormatter = a.b("d MMMM ").r(f_2.l());
        m.a.a.f0.b_2 timeFormatter = a.b("HH:mm").r(f_2.l());

        return dateFormatter.g(dateTimeStart)
                + context.getString(R.string.time_until) + " "
                + dateFormatter.g(dateTimeEnd)
                + dateTimeStart.s0().c() + "\n"
                + context.getString(R.string.time_daily) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.g(dateTimeStart)
                + " "
                + context.getString(R.string.time_until)
                + " "
                + timeFormatter.g(dateTimeEnd);
    }

    private static String formatDifferentDays(b_2 dateTimeStart, b_2 dateTimeEnd, Context context) {
        m.a.a.f0.b_2 dateFormatter = a.b("d MMMM yyyy").r(f_2.l());
        m.a.a.f0.b_2 timeFormatter = a.b("HH:mm").r(f_2.l());

        return dateFormatter.g(dateTimeStart)
                + context.getString(R.string.time_until) + " "
                + dateFormatter.g(dateTimeEnd) + "\n"
                + context.getString(R.string.time_daily) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.g(dateTimeStart)
                + " "
                + context.getString(R.string.time_until)
                + " "
                + timeFormatter.g(dateTimeEnd);
    }

    private static String formatSameDateTimeRange(b_2 dateTimeStart, b_2 dateTimeEnd, Context context) {
        m.a.a.f0.b_2 dateFormatter = a.b("d MMMM yyyy").r(f_2.l());
        m.a.a.f0.b_2 timeFormatter = a.b("HH:mm").r(f_2.l());

        // The output is the date, then time_from, the start time, time_until and the end time,
        // each separated by a space.
        return dateFormatter.g(dateTimeStart) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.g(dateTimeStart) + " "
                + context.getString(R.string.time_until) + " "
                + timeFormatter.g(dateTimeEnd);
    }

    /**
     * Formats a DateTime instance as a date.
     * Example: 01 januari 2020
     *
     * @param dateTime DateTime to format
     * @return The formatted date
     */
    public static String formatDate(b_2 dateTime) {
        // Example: 01 januari 2020
        m.a.a.f0.b_2 formatter = a.b("d MMMM yyyy").r(f_2.l());
        return formatter.g(dateTime);
    }

    public static String formatWithPattern(b_2 dateTime, String pattern) {
        // A null dateTime yields an empty string rather than an exception.
        if (dateTime != null) {
            m.a.a.f0.b_2 formatter = a.b(pattern).r(f_2.l());
            return formatter.g(dateTime);
        } else {
            return "";
        }
    }

    public static String formatIsoString(String isoString, String pattern) {
        m.a.a.f0.b_2 result = a.b(pattern).r(f_2.l());
        // The input is parsed as UTC by FrameworkDateTimeUtil before the pattern is applied.
        return result.g(FrameworkDateTimeUtil.parseDateTimeInUTC(isoString));
    }

}
