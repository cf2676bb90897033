/*
 * Date helpers built on Joda-Time: calendar-day tests against today, week tests against the
 * current ISO week, parsing through FrameworkDateTimeUtil, and formatting with the default zone
 * and locale. Text for relative days and weeks comes from string resources through ResourcesUtils
 * and getResources(). Each check reads the clock again when it runs, so its result depends on the
 * moment it is called. The week tests count ISO weeks from Monday to Sunday, while getWeekRange
 * and getWeekLabel start the week on a day the caller chooses.
 */
package com.velsazo.mijnstucommapp.util;

import android.util.Pair;

import com.velsazo.studentapp.R;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Weeks;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtil extends BaseUtils {

    /**
     * Compares calendar days only, so any time of day on today's date matches; LocalDate.now()
     * uses the default zone.
     */
    public static boolean isToday(DateTime date) {
        LocalDate today = LocalDate.now();
        LocalDate other = new LocalDate(date);
        return today.equals(other);
    }


    /**
     * True for a three-day window around today; the three checks each read the clock separately.
     */
    public static boolean isTodayOrAdjacent(DateTime date) {
        return isToday(date) || isTomorrow(date) || isYesterday(date);
    }

    public static boolean isTomorrow(DateTime date) {
        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);
        LocalDate other = new LocalDate(date);

        return tomorrow.equals(other);
    }

    public static boolean isYesterday(DateTime date) {
        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minusDays(1);
        LocalDate other = new LocalDate(date);

        return yesterday.equals(other);
    }

    /**
     * Returns midnight, in the default zone, of the day parsed by parseDateTimeLocal, so any
     * parsed time is dropped; null input, or text that no parser accepts, gives null. Example:
     * '05-03-2020 14:30' yields that same day at 00:00:00.
     */
    public static DateTime parseDateString(String dateTimeRaw) {

        if (dateTimeRaw == null) {
            return null;
        }

        DateTime dateTimeLocal = FrameworkDateTimeUtil.parseDateTimeLocal(dateTimeRaw);

        int day = 0;
        int month = 0;
        int year = 0;


        if (dateTimeLocal != null) {
            try {
                day = dateTimeLocal.dayOfMonth().get();
                month = dateTimeLocal.getMonthOfYear();
                year = dateTimeLocal.getYear();
            } catch (NumberFormatException e) {
                CrashReporter.logError("dateTimeUtil_getDateTimeFromDateString(); exception " + e.getMessage() + ". For value: " + dateTimeRaw, new NumberFormatException());
                return null;
            }
        }

        // The zero day, month and year are never used, because a null parse result returns null
        // here before the DateTime constructor runs.
        return dateTimeLocal == null ? null : new DateTime(year, month, day, 0, 0, 0);
    }

    private static DateTimeFormatter dayFormatter(String pattern) {
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.getDefault());
    }

    public static DateTime parseDateTime(String raw) {
        return FrameworkDateTimeUtil.parseDateTimeLocal(raw);
    }

    /**
     * Starts from now, sets the year, then uses the second argument as the ISO week number rather
     * than a month, then moves to Monday (day 1); the current time of day is kept.
     */
    public static DateTime createDate(int year, int month) {
        return new DateTime().withYear(year).withWeekOfWeekyear(month).withDayOfWeek(1);
    }

    public static String formatDate(DateTime dateTime) {
        return dayFormatter("dd-MM-yyyy").print(dateTime);
    }

    /**
     * With showRelative set, yesterday, today and tomorrow get their resource text. Any other day,
     * or any day when showRelative is false, gets the weekday name in the default locale with its
     * first letter upper-cased, so 'maandag' becomes 'Maandag'.
     */
    public static String describeDay(DateTime dateTime, boolean showRelative) {

        if (showRelative) {
            if (isYesterday(dateTime)) return ResourcesUtils.getString(R.string.yesterday);
            if (isToday(dateTime)) return ResourcesUtils.getString(R.string.today);
            if (isTomorrow(dateTime)) return ResourcesUtils.getString(R.string.tomorrow);

        }

        String dayOfWeek = dateTime.dayOfWeek().getAsText(Locale.getDefault());
        return dayOfWeek.substring(0, 1).toUpperCase() + dayOfWeek.substring(1);
    }

    public static Pair<DateTime,DateTime> getWeekRange(DateTime startDate, int weekStart) {

        // Negative diffs wrap by adding 7: with toLocalDate().getDayOfWeek() at 2 and weekStart 4, diff is -2 and
        // minusDays is called with 5; with 6 and 4 it is called with 2.
        int diff = startDate.toLocalDate().getDayOfWeek() - weekStart;
        if (diff >= 0) {
            startDate = startDate.minusDays(diff);
        } else {
            startDate = startDate.minusDays(7 + diff);
        }
        // The range spans seven days inclusive and keeps the time of day at both ends. Example: a
        // Wednesday (3) with weekStart 1 moves back 2 days to Monday, and lastDay is the Sunday
        // after it.
        DateTime lastDay = startDate.plusWeeks(1).minusDays(1);

        return new Pair<DateTime, DateTime>(startDate, lastDay);
    }

    public static String formatLongDate(String raw) {
        return DateTimeFormatUtils.formatWithPattern(FrameworkDateTimeUtil.parseDateTimeInUTC(raw), "d MMMM yyyy");
    }

    public static String getWeekLabel(DateTime rawDate, int startOfWeek) {
        Pair<DateTime, DateTime> weekDates = getWeekRange(rawDate, startOfWeek);

        DateTime startDate = weekDates.first;
        DateTime endDate = weekDates.second;

        // Example with startOfWeek 1: a week running from day 30 of one month to day 5 of the
        // next, in the same year, prints '30 <month> <until> 5 <month>, <year>'; a week that stays
        // inside one month prints '3 <until> 9 <month>, <year>'.
        boolean isSameYear = (startDate.getYear() == endDate.getYear());
        boolean isSameMonth = (startDate.getMonthOfYear() == endDate.getMonthOfYear());

        // The start gets month text only when isSameMonth is false, and its getYear() value only when
        // isSameYear is false; the end always carries both.
        return startDate.getDayOfMonth() +
                (isSameMonth == true ? "" : " " + formatMonthName(startDate)) +
                (isSameYear == true ? "" : " " + startDate.getYear()) +
                " " + getResources().getString(R.string.time_until_and_with) + " " +
                endDate.getDayOfMonth() + " " + formatMonthName(endDate) + ", " +
                endDate.getYear();

    }

    private static String formatMonthName(DateTime dateTime) {
        return DateTimeFormat.forPattern("MMMM").withZone(DateTimeZone.getDefault()).print(dateTime);
    }

    /**
     * The month name is printed in the default locale, and only its first letter is upper-cased.
     */
    public static String formatMonthYear(DateTime dateTime) {
        String result = DateTimeFormat.forPattern("MMMM yyyy").withZone(DateTimeZone.getDefault()).print(dateTime);
        return result.substring(0, 1).toUpperCase() + result.substring(1);
    }

    public static String formatMonthYearNumeric(DateTime dateTime) {
        return dayFormatter("MM-yyyy").print(dateTime);
    }

    public static String formatDateIso(DateTime dateTime) {
        return DateTimeFormatUtils.formatDate(dateTime);
    }


    /**
     * Uses the default zone and reads the clock anew on each call; the week checks below call it
     * twice per test.
     */
    public static DateTime currentDate() {
        return DateTime.now();
    }

    public static String getWeekDescription(DateTime dateTime) {
        // The checks run current, next, last, so the first match wins; anything else gets the
        // week_number string filled with getWeekOfWeekyear().
        if (isCurrentWeek(dateTime)) {
            return ResourcesUtils.getString(R.string.this_week);
        }

        if (isNextWeek(dateTime)) {
            return ResourcesUtils.getString(R.string.next_week);
        }

        if (isLastWeek(dateTime)) {
            return ResourcesUtils.getString(R.string.last_week);
        }

        return ResourcesUtils.getFormattedString(R.string.week_number, String.valueOf(dateTime.getWeekOfWeekyear()));
    }

    /**
     * True only when the calendar day of d is later than tomorrow, so d must be at least two days
     * ahead.
     */
    public static boolean isBeforeTomorrow(DateTime d) {
        LocalDate today = LocalDate.now();
        LocalDate tomorrow = today.plusDays(1);
        LocalDate other = new LocalDate(d);

        return tomorrow.isBefore(other);
    }

    /**
     * True only when the calendar day of d is earlier than yesterday, so d must be at least two
     * days back.
     */
    public static boolean isAfterYesterday(DateTime d) {
        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minusDays(1);

        LocalDate other = new LocalDate(d);
        return yesterday.isAfter(other);
    }

    /**
     * Both the ISO week number and the week-based year must match those of now, so week 1 of one
     * year does not match week 1 of another. A null argument is logged and gives false.
     */
    public static boolean isCurrentWeek(DateTime dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isCurrentWeek() - dateTime == null", new NullPointerException());
            return false;
        }

        return currentDate().weekOfWeekyear().equals(dateTime.weekOfWeekyear()) && currentDate().getWeekyear() == dateTime.getWeekyear();
    }

    public static boolean isFutureWeekButNotNext(DateTime dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isFutureWeekButNotNext() - dateTime == null", new NullPointerException());
            return false;
        }

        // roundCeilingCopy gives next Monday at 00:00, and the count of whole weeks from there is
        // positive only from the Monday after next onward. Example: on a Wednesday, next Sunday
        // counts 0 weeks and gives false, while the Monday after next at 00:00 counts 1 and gives
        // true.
        return Weeks.weeksBetween(currentDate().weekOfWeekyear().roundCeilingCopy(), dateTime).getWeeks() > 0;
    }

    public static boolean isLastWeek(DateTime dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isLastWeek() - dateTime == null", new NullPointerException());
            return false;
        }

        // Runs the isCurrentWeek test against now minus one week; the week-year check stops a week
        // 52 from another year from matching.
        return currentDate().minusWeeks(1).weekOfWeekyear().equals(dateTime.weekOfWeekyear()) && currentDate().minusWeeks(1).getWeekyear() == dateTime.getWeekyear();
    }

    public static boolean isNextWeek(DateTime dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isNextWeek() - dateTime == null", new NullPointerException());
            return false;
        }

        return currentDate().plusWeeks(1).weekOfWeekyear().equals(dateTime.weekOfWeekyear()) && currentDate().plusWeeks(1).getWeekyear() == dateTime.getWeekyear();
    }

    public static boolean isPastWeekButNotLast(DateTime dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isPastWeekButNotLast() - dateTime == null", new NullPointerException());
            return false;
        }

        // roundFloorCopy gives this Monday at 00:00. Since weeksBetween truncates toward zero, the
        // count is negative only for instants at least seven full days before that, that is at or
        // before last Monday at 00:00.
        return Weeks.weeksBetween(currentDate().weekOfWeekyear().roundFloorCopy(), dateTime).getWeeks() < 0;
    }
}
