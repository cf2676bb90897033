package com.velsazo.mijnstucommapp.util;

import android.util.Pair;

import com.velsazo.studentapp.R;

import java.util.Locale;

import m.a.a.b_2;
import m.a.a.f0.a;
import m.a.a.f_2;
import m.a.a.o;

public class DateTimeUtil extends BaseUtils {

    public static boolean isToday(b_2 date) {
        o today = o.t();
        o other = new o(date);
        return today.equals(other);
    }


    public static boolean isTodayOrAdjacent(b_2 date) {
        return isToday(date) || isTomorrow(date) || isYesterday(date);
    }

    public static boolean isTomorrow(b_2 date) {
        o today = o.t();
        o tomorrow = today.v(1);
        o other = new o(date);

        return tomorrow.equals(other);
    }

    public static boolean isYesterday(b_2 date) {
        o today = o.t();
        o yesterday = today.q(1);
        o other = new o(date);

        return yesterday.equals(other);
    }

    public static b_2 parseDateString(String dateTimeRaw) {

        if (dateTimeRaw == null) {
            return null;
        }

        b_2 dateTimeLocal = FrameworkDateTimeUtil.parseDateTimeLocal(dateTimeRaw);

        int day = 0;
        int month = 0;
        int year = 0;


        if (dateTimeLocal != null) {
            try {
                day = dateTimeLocal.P().a();
                month = dateTimeLocal.F();
                year = dateTimeLocal.I();
            } catch (NumberFormatException e) {
                CrashReporter.logError("dateTimeUtil_getDateTimeFromDateString(); exception " + e.getMessage() + ". For value: " + dateTimeRaw, new NumberFormatException());
                return null;
            }
        }

        return new b_2(year, month, day, 0, 0, 0);
    }

    private static m.a.a.f0.b_2 dayFormatter(String pattern) {
        return a.b(pattern).r(f_2.l());
    }

    public static b_2 parseDateTime(String raw) {
        return FrameworkDateTimeUtil.parseDateTimeLocal(raw);
    }

    public static b_2 createDate(int year, int month) {
        return new b_2().q0(year).p0(month).g0(1);
    }

    public static String formatDate(b_2 dateTime) {
        return dayFormatter("dd-MM-yyyy").g(dateTime);
    }

    public static String describeDay(b_2 dateTime, boolean showRelative) {

        // The relative words are tried first; a date matching none of the three falls through to
        // the day name.
        if (showRelative) {
            if (isYesterday(dateTime)) return ResourcesUtils.getString(R.string.yesterday);
            if (isToday(dateTime)) return ResourcesUtils.getString(R.string.today);
            if (isTomorrow(dateTime)) return ResourcesUtils.getString(R.string.tomorrow);

        }

        String dayOfWeek = dateTime.Q().d(Locale.getDefault());
        // Only the first character is upper-cased and the rest is kept; an empty day name would
        // throw StringIndexOutOfBoundsException.
        return dayOfWeek.substring(0, 1).toUpperCase() + dayOfWeek.substring(1);
    }

    public static Pair<b_2,b_2> getWeekRange(b_2 startDate, int weekStart) {

        // Negative diffs wrap by adding 7: with Y().j() at 2 and weekStart 4, diff is -2 and R is
        // called with 5; with 6 and 4 it is called with 2.
        int diff = startDate.Y().j() - weekStart;
        if (diff >= 0) {
            startDate = startDate.R(diff);
        } else {
            startDate = startDate.R(7 + diff);
        }
        b_2 lastDay = startDate.X(1).R(1);

        return new Pair<b_2, b_2>(startDate, lastDay);
    }

    public static String formatLongDate(String raw) {
        return DateTimeFormatUtils.formatWithPattern(FrameworkDateTimeUtil.parseDateTimeInUTC(raw), "d MMMM yyyy");
    }

    public static String getWeekLabel(b_2 rawDate, int startOfWeek) {
        Pair<b_2, b_2> weekDates = getWeekRange(rawDate, startOfWeek);

        b_2 startDate = weekDates.first;
        b_2 endDate = weekDates.second;

        boolean isSameYear = (startDate.I() == endDate.I());
        boolean isSameMonth = (startDate.F() == endDate.F());

        // The start gets month text only when isSameMonth is false, and its I() value only when
        // isSameYear is false; the end always carries both.
        return startDate.B() +
                (isSameMonth == true ? "" : " " + formatMonthName(startDate)) +
                (isSameYear == true ? "" : " " + startDate.I()) +
                " " + getResources().getString(R.string.time_until_and_with) + " " +
                endDate.B() + " " + formatMonthName(endDate) + ", " +
                endDate.I();

    }

    private static String formatMonthName(b_2 dateTime) {
        return a.b("MMMM").r(f_2.l()).g(dateTime);
    }

    public static String formatMonthYear(b_2 dateTime) {
        String result = a.b("MMMM yyyy").r(f_2.l()).g(dateTime);
        // Same first-letter capitalisation as describeDay.
        return result.substring(0, 1).toUpperCase() + result.substring(1);
    }

    public static String formatMonthYearNumeric(b_2 dateTime) {
        return dayFormatter("MM-yyyy").g(dateTime);
    }

    public static String formatDateIso(b_2 dateTime) {
        return DateTimeFormatUtils.formatDate(dateTime);
    }


    public static b_2 currentDate() {
        return b_2.T();
    }

    public static String getWeekDescription(b_2 dateTime) {
        // The checks run current, next, last, so the first match wins; anything else gets the
        // week_number string filled with G().
        if (isCurrentWeek(dateTime)) {
            return ResourcesUtils.getString(R.string.this_week);
        }

        if (isNextWeek(dateTime)) {
            return ResourcesUtils.getString(R.string.next_week);
        }

        if (isLastWeek(dateTime)) {
            return ResourcesUtils.getString(R.string.last_week);
        }

        return ResourcesUtils.getFormattedString(R.string.week_number, String.valueOf(dateTime.G()));
    }

    public static boolean isBeforeTomorrow(b_2 d) {
        o today = o.t();
        o tomorrow = today.v(1);
        o other = new o(d);

        return tomorrow.h(other);
    }

    public static boolean isAfterYesterday(b_2 d) {
        o today = o.t();
        o yesterday = today.q(1);

        o other = new o(d);
        return yesterday.f(other);
    }

    public static boolean isCurrentWeek(b_2 dateTime) {
        // Null dates are logged and treated as not matching rather than thrown; the other week
        // checks below do the same.
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isCurrentWeek() - dateTime == null", new NullPointerException());
            return false;
        }

        return currentDate().a0().equals(dateTime.a0());
    }

    public static boolean isFutureWeekButNotNext(b_2 dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isFutureWeekButNotNext() - dateTime == null", new NullPointerException());
            return false;
        }

        return m.a.a.a0.t(currentDate().a0().o(), dateTime).q() > 0;
    }

    public static boolean isLastWeek(b_2 dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isLastWeek() - dateTime == null", new NullPointerException());
            return false;
        }

        return currentDate().S(1).a0().equals(dateTime.a0());
    }

    public static boolean isNextWeek(b_2 dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isNextWeek() - dateTime == null", new NullPointerException());
            return false;
        }

        return currentDate().X(1).a0().equals(dateTime.a0());
    }

    public static boolean isPastWeekButNotLast(b_2 dateTime) {
        if (dateTime == null) {
            CrashReporter.logError("dateTimeUtil_isPastWeekButNotLast() - dateTime == null", new NullPointerException());
            return false;
        }

        return m.a.a.a0.t(currentDate().a0().p(), dateTime).q() < 0;
    }
}
