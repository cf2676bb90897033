package com.velsazo.mijnstucommapp.util;

import com.velsazo.studentapp.R;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Shared utilities for formatting a DateTime
 */
public class RelativeDateUtils extends BaseUtils {

    /**
     * Both formatters use the same pattern. They differ only in the withZone(DateTimeZone.getDefault()) step, which is
     * applied here and omitted for dateFormatter.
     */
    private static final DateTimeFormatter localDateFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withZone(DateTimeZone.getDefault());

    private static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("d MMMM yyyy");

    /**
     * Formats a DateTime instance as a date.
     * Example: 01 januari 2020
     *
     * @param dateTime DateTime to format
     * @return The formatted date
     */
    public static String formatDate(DateTime dateTime) {
        // Uses dateFormatter, not localDateFormatter, so its result can differ from the fallback
        // date printed by formatRelativeDay.
        return dateFormatter.print(dateTime);
    }

    /**
     * Displays a relative day: If the date is today or an adjacent day, display text
     * Else display a formatted date. Nullable: If the dateTime is null, an empty String will be returned.
     * @param dateTime time used to calculate a relative description
     * @return An empty String if the dateTime is null,
     * otherwise a description of the dateTime relative to today.
     *
     * @see DateTimeUtil#isToday(DateTime)
     * @see DateTimeUtil#isTomorrow(DateTime)
     * @see DateTimeUtil#isYesterday(DateTime)
     */
    public static String formatRelativeDay(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }

        // The order is today, tomorrow, yesterday. Only dates outside those three fall back to the
        // full date.
        if (DateTimeUtil.isToday(dateTime)) {
            return getString(R.string.today);
        } else if (DateTimeUtil.isTomorrow(dateTime)) {
            return getString(R.string.tomorrow);
        } else if (DateTimeUtil.isYesterday(dateTime)) {
            return getString(R.string.yesterday);
        }

        return localDateFormatter.print(dateTime);
    }

    /**
     * Formats a DateTime as "relative day" at "time".
     * Example: Today at 09:45
     * Tomorrow at 00:00
     * 01 Januari 2022 at 23:59
     *
     * @return an empty string if the dateTime is null, otherwise
     * the relative day at the time.
     *
     * @see #formatTimeOnly
     */
    public static String formatRelativeDateAt(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        // date_at receives two arguments in this order: the relative day, then the time.
        return String.format(
                getString(R.string.date_at),
                formatRelativeDay(dateTime),
                formatTimeOnly(dateTime)
        );
    }

    /**
     * Formats a given DateTime relative to current time.
     * If the DateTime is today, it will display: Today at <time>
     * If the DateTime happened yesterday, it will display: Yesterday at <time>
     * If the DateTime happened two to six days ago, it will display the number of days ago at <time>
     * Otherwise the formatted date at <time>
     *
     * @param dateTime DateTime to format relative to current DateTime
     * @return Formatted date, relative to the current time. Empty String if given DateTime is null
     * @see #formatTimeOnly(DateTime)
     */
    public static String formatRelativeDateTime(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }

        //Assign date to date with time zone of user
        DateTime dateTimeWithUserTimeZone = dateTime.withZone(DateTimeZone.getDefault());
        String time = DateTimeFormatUtils.formatTime(dateTimeWithUserTimeZone);

        Days days = Days.daysBetween(dateTimeWithUserTimeZone.toLocalDate(), new LocalDate(DateTime.now()));

        // A count of 1 maps to yesterday_at, so the count grows into the past. Worked example: a
        // count of 3 gives days_ago_at with 3 and the time. Counts below 0 or above 6 fall through
        // to the full date.
        if (days.getDays() == 0) {
            return String.format(getString(R.string.today_at), time);
        } else if (days.getDays() == 1) {
            return String.format(getString(R.string.yesterday_at), time);
        } else if (days.getDays() >= 2 && days.getDays() <= 6) {
            return String.format(getString(R.string.days_ago_at), days.getDays(), time);
        }
        String date = DateTimeFormat
                .forPattern("d MMMM yyyy")
                .withZone(DateTimeZone.getDefault())
                .print(dateTimeWithUserTimeZone);
        return String.format(getString(R.string.date_at), date, time);
    }

    /**
     * Formats a DateTime instance as a date-time range.
     *
     * Format description: 'relative day' at 'time' till 'relative day' at 'time'
     *
     * Examples: Today at 22:30 till tomorrow at 12:00
     * 23 Januari 2019 at 10:00 till 24 Januari 2019 at 10:00
     *
     * @param start Start DateTime to format
     * @param end End DateTime to format
     * @return The formatted date. Empty String if given DateTime is null.
     */
    public static String formatDateTimeRange(DateTime start, DateTime end) {
        if (start == null || end == null) {
            return "";
        }

        // When both ends have the same toLocalDate(), the output collapses to one day with two times.
        if (start.toLocalDate().equals(end.toLocalDate())) {
            return formatDateFromTimeTillTime(start, end);
        }
        String relativeEndDay = formatRelativeDay(end);
        // Today, tomorrow or yesterday sits mid-sentence here, so "Tomorrow" becomes "tomorrow". A
        // full date keeps its case.
        if(DateTimeUtil.isTodayOrAdjacent(end)){
            relativeEndDay = lowercaseFirstLetter(relativeEndDay);
        }

        return String.format(
                getString(R.string.date_at_time_till_date_at_time),
                formatRelativeDay(start),
                formatTimeOnly(start),
                relativeEndDay,
                formatTimeOnly(end)
        );
    }

    /**
     * Formats a DateTime instance as a time range relative to today.
     * Example: Today van 11:00 tot Donderdag 13 Februari 2020
     *
     * @param startDateTime Start DateTime to format
     * @param endDateTime   End DateTime to format
     * @return The formatted date. Empty String if given DateTime is null.
     */
    public static String formatTimeTillTime(DateTime startDateTime, DateTime endDateTime) {
        if (startDateTime == null || endDateTime == null) {
            return "";
        }
        // Unlike in formatDateTimeRange, the end day is lowercased unconditionally, full dates
        // included.
        StringBuilder builder = new StringBuilder(formatRelativeDay(endDateTime));
        builder.setCharAt(0, Character.toLowerCase(builder.charAt(0)));
        return String.format(
                getString(R.string.time_till_time),
                formatRelativeDay(startDateTime),
                builder.toString()
        );
    }

    /**
     * Formats a DateTime instance as a date range with time range.
     * Example: Today from 6:30 till 18:30, Yesterday from 11:43 till 9:10
     *
     * @param startDateTime Start DateTime to format.
     * @param endDateTime   End DateTime to format.
     * @return The formatted date. Empty String if given DateTime is null.
     */
    public static String formatDateFromTimeTillTime(DateTime startDateTime, DateTime endDateTime) {
        if (startDateTime == null || endDateTime == null) {
            return "";
        }
        // The arguments are the relative day, the start time and the end time. The end's date is
        // not printed.
        return String.format(
                getString(R.string.date_from_time_till_time),
                formatRelativeDay(startDateTime),
                formatTimeOnly(startDateTime),
                formatTimeOnly(endDateTime));
    }

    /**
     * Display formatted time: <dateTime>
     * @param dateTime Local date-time to represent as time
     * @return Formatted time from date-time. "-" if dateTime is null.
     */
    public static String formatTimeOnly(DateTime dateTime) {
        // A null dateTime yields "-" rather than the empty string the other formatters here
        // return.
        if (dateTime == null) {
            return "-";
        }

        DateTime dateTimeWithUserTimeZone = dateTime.withZone(DateTimeZone.getDefault());
        return dateTimeWithUserTimeZone.toString("HH:mm");
    }

    /**
     * Change the first letter of a given string to lowercase.
     *
     * For example if you passed in: "Donderdag" the return string will be "donderdag"
     * @param string input string
     * @return the string with a lowercase first letter, or an empty string if the text is null or empty
     */
    public static String lowercaseFirstLetter(String string) {
        // Null or empty input is logged and returns an empty string instead of throwing.
        if (string == null || string.isEmpty()) {
            String message = string + ".DateTime objects contains error";
            CrashReporter.logError(message, new NullPointerException(message));
            return "";
        }
        StringBuilder builder = new StringBuilder(string);
        builder.setCharAt(0, Character.toLowerCase(builder.charAt(0)));
        return builder.toString();
    }
}
