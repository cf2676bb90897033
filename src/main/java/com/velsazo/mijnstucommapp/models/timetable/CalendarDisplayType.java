/*
 * Lists the calendar display modes week, day and none, each carrying a fixed analytics string
 * exposed by field and getter.
 */
package com.velsazo.mijnstucommapp.models.timetable;

public enum CalendarDisplayType {
    WEEK("week"),
    DAY("day"),
    UNSELECTED("none");

    public final String analyticsValue;

    CalendarDisplayType(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    public String getAnalyticsValue() {
        return analyticsValue;
    }
}
