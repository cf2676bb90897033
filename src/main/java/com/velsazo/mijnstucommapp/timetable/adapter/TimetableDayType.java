/*
 * Day categories that NoEventsViewHolder maps one-to-one onto no-events placeholder strings.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

public enum TimetableDayType
{
    TODAY, TOMORROW, YESTERDAY, DAY_IN_FUTURE, DAY_IN_PAST
}
