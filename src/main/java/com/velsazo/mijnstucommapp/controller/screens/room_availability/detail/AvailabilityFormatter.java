/*
 * Turns the Joda DateTime bounds of a room status into display sentences. Each bound fills a
 * string-resource template with a relative day text and a time-only text. Every method returns an
 * empty string when a required bound is null. formatDateRange falls back to formatTimeRange when
 * both bounds fall on one day, and formatFrom and formatTill each fill a template with one day and
 * one time.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.detail;

import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import org.joda.time.DateTime;

public class AvailabilityFormatter {
    public static String formatDateRange(DateTime from, DateTime until) {
        if (from == null || until == null) return "";

        // When from.toLocalDate() equals until.toLocalDate(), the shorter time-range text is used. Otherwise both days
        // are written out.
        if (from.toLocalDate().equals(until.toLocalDate())) {
            return formatTimeRange(from, until);
        } else {
            String fromDateText = RelativeDateUtils.formatRelativeDay(from);
            // Whether each day text is lowercased depends on its own time.
            fromDateText = DateTimeUtil.isTodayOrAdjacent(from) ? RelativeDateUtils.lowercaseFirstLetter(fromDateText) : fromDateText;

            String untilDateText = RelativeDateUtils.formatRelativeDay(until);
            untilDateText = DateTimeUtil.isTodayOrAdjacent(until) ? RelativeDateUtils.lowercaseFirstLetter(untilDateText) : untilDateText;

            // The template takes four arguments in this order: from-day, from-time, until-day,
            // until-time. The resource text must keep that order.
            return String.format(ResourcesUtils.getString(R.string.room_availability_date_from_time_till_date_at_time),
                    fromDateText,
                    RelativeDateUtils.formatTimeOnly(from),
                    untilDateText,
                    RelativeDateUtils.formatTimeOnly(until));
        }
    }

    /**
     * Gives a start-only text. The detail view model passes a status's end time here when no next
     * status is known, and the day text is lowercased under the same today-or-adjacent rule.
     */
    public static String formatFrom(DateTime from) {
        if (from == null) return "";

        String afterText = RelativeDateUtils.formatRelativeDay(from);
        afterText = DateTimeUtil.isTodayOrAdjacent(from) ? RelativeDateUtils.lowercaseFirstLetter(afterText) : afterText;

        return String.format(ResourcesUtils.getString(R.string.from_date_at_time),
                afterText,
                RelativeDateUtils.formatTimeOnly(from));
    }

    /**
     * Also reached from formatDateRange for same-day ranges. Unlike the other methods, it inserts
     * the day text exactly as formatRelativeDay returns it, with no lowercasing, and shows that
     * one day for both times.
     */
    public static String formatTimeRange(DateTime from, DateTime until) {
        if (from == null || until == null) return "";

        return String.format(ResourcesUtils.getString(R.string.room_availability_date_from_time_till_time),
                RelativeDateUtils.formatRelativeDay(from),
                RelativeDateUtils.formatTimeOnly(from),
                RelativeDateUtils.formatTimeOnly(until));
    }

    /**
     * Gives an end-only text. The detail view model uses it for when an available status ends and
     * for when a reservation ends.
     */
    public static String formatTill(DateTime until) {
        if (until == null) return "";

        String untilText = RelativeDateUtils.formatRelativeDay(until);
        untilText = DateTimeUtil.isTodayOrAdjacent(until) ? RelativeDateUtils.lowercaseFirstLetter(untilText) : untilText;

        return String.format(ResourcesUtils.getString(R.string.till_date_at_time),
                untilText,
                RelativeDateUtils.formatTimeOnly(until));
    }
}
