package com.velsazo.mijnstucommapp.controller.screens.events.overview;

import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;

import java.util.List;

/**
 * A run of events shown together in one card. The highlight flag is not stored.
 */
public class EventGroup {
    private final List<EventCalendar> events;

    public EventGroup(List<EventCalendar> events, boolean isHighlighted) {
        this.events = events;
    }

    public List<EventCalendar> getEvents() {
        return events;
    }

    /**
     * Throws on an empty list; groupEvents never builds an empty group.
     */
    public EventCalendar getFirstEvent() {
        return events.get(0);
    }

}
