package com.velsazo.mijnstucommapp.timetable.adapter;

/**
 * Determines the way {@link com.velsazo.mijnstucommapp.models.timetable.TimetableEvent}s are grouped for display.
 */
public enum TimetableGroupMode
{
    /**
     * MAP_BY_DAY shows events as given; MAP_BY_WEEK groups them first.
     */
    MAP_BY_DAY, MAP_BY_WEEK
}
