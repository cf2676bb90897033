/*
 * Week categories that NoEventsViewHolder maps one-to-one onto no-events placeholder strings.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

public enum TimetableWeekType
{
    THIS_WEEK, NEXT_WEEK, LAST_WEEK, WEEK_IN_FUTURE, WEEK_IN_PAST
}
