package com.velsazo.mijnstucommapp.util;

import android.content.Context;

import com.velsazo.studentapp.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.DateTimeZone;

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
    public static String formatDateTimeRange(DateTime dateTimeStart, DateTime dateTimeEnd, Context context) {
        // A null start or end yields an empty string.
        if (dateTimeStart != null && dateTimeEnd != null) {
            LocalDate endDate = dateTimeEnd.toLocalDate();
            LocalDate startDate = dateTimeStart.toLocalDate();

            // The equality test runs first, so identical values take the single-date format before
            // the year() and monthOfYear() comparisons are tried.
            if (startDate.equals(endDate)) {
                return formatSameDateTimeRange(dateTimeStart, dateTimeEnd, context);
            } else if (startDate.year().equals(endDate.year())) {
                // When year() matches, monthOfYear() picks between formatSameDayWithZone and formatSameDay.
                // When year() differs, the full-year formatDifferentDays is used.
                if (startDate.monthOfYear().equals((endDate.monthOfYear()))) {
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
    public static String formatTime(DateTime dateTime) {
        return formatWithPattern(dateTime, "HH:mm");
    }

    private static String formatSameDayWithZone(DateTime dateTimeStart, DateTime dateTimeEnd, Context context) {
        // The trailing space in "d MMMM " separates the date from the time_until text, which is
        // appended without a space.
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM ").withZone(DateTimeZone.getDefault());
        DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault());


        return dateFormatter.print(dateTimeStart)
                + context.getString(R.string.time_until) + " "
                + dateFormatter.print(dateTimeEnd)
                + dateTimeStart.year().getAsText() + "\n"
                + context.getString(R.string.time_daily) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.print(dateTimeStart)
                + " "
                + context.getString(R.string.time_until)
                + " "
                + timeFormatter.print(dateTimeEnd);
    }

    private static String formatSameDay(DateTime dateTimeStart, DateTime dateTimeEnd, Context context) {
        // The dates here omit the year, unlike in formatDifferentDays and formatSameDateTimeRange.
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM ").withZone(DateTimeZone.getDefault());
        DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault());

        return dateFormatter.print(dateTimeStart)
                + context.getString(R.string.time_until) + " "
                + dateFormatter.print(dateTimeEnd)
                + dateTimeStart.year().getAsText() + "\n"
                + context.getString(R.string.time_daily) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.print(dateTimeStart)
                + " "
                + context.getString(R.string.time_until)
                + " "
                + timeFormatter.print(dateTimeEnd);
    }

    private static String formatDifferentDays(DateTime dateTimeStart, DateTime dateTimeEnd, Context context) {
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault());
        DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault());

        return dateFormatter.print(dateTimeStart) + " "
                + context.getString(R.string.time_until) + " "
                + dateFormatter.print(dateTimeEnd) + "\n"
                + context.getString(R.string.time_daily) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.print(dateTimeStart)
                + " "
                + context.getString(R.string.time_until)
                + " "
                + timeFormatter.print(dateTimeEnd);
    }

    private static String formatSameDateTimeRange(DateTime dateTimeStart, DateTime dateTimeEnd, Context context) {
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault());
        DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm").withZone(DateTimeZone.getDefault());

        // The output is the date, then time_from, the start time, time_until and the end time,
        // each separated by a space.
        return dateFormatter.print(dateTimeStart) + " "
                + context.getString(R.string.time_from) + " "
                + timeFormatter.print(dateTimeStart) + " "
                + context.getString(R.string.time_until) + " "
                + timeFormatter.print(dateTimeEnd);
    }

    /**
     * Formats a DateTime instance as a date.
     * Example: 01 januari 2020
     *
     * @param dateTime DateTime to format
     * @return The formatted date
     */
    public static String formatDate(DateTime dateTime) {
        // Example: 01 januari 2020
        DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault());
        return formatter.print(dateTime);
    }

    public static String formatWithPattern(DateTime dateTime, String pattern) {
        // A null dateTime yields an empty string rather than an exception.
        if (dateTime != null) {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault());
            return formatter.print(dateTime);
        } else {
            return "";
        }
    }

    public static String formatIsoString(String isoString, String pattern) {
        DateTimeFormatter result = DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault());
        // The input is parsed as UTC by FrameworkDateTimeUtil before the pattern is applied.
        return result.print(FrameworkDateTimeUtil.parseDateTimeInUTC(isoString));
    }

}
