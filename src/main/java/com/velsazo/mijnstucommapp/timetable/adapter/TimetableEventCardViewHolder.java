/*
 * Card holder that runs its own TimetableAdapter in an inner list. showEvents passes a day's
 * events straight through. In week mode it groups events by the DateTime that
 * DateTimeUtil.parseDateString gives for each start date and passes the groups in ascending key
 * order. Without a subscription, week grouping first appends seven placeholder events for the
 * first event's week, unless one is already present. The card has a background expandable layout
 * and no content view for the base class to pin.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.studentapp.R;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;

public class TimetableEventCardViewHolder extends BaseTimetableViewHolder
{

    /**
     * Built per holder from the provider's view model, so each card keeps its own list.
     */
    private final TimetableAdapter eventsAdapter;

    public TimetableEventCardViewHolder(
        View itemView,
        TimetableViewModelProvider provider
    )
    {
        super(itemView, provider);

        RecyclerView recyclerView = itemView.findViewById(
            R.id.rv_timetable_event_card_layout
        );

        eventsAdapter = new TimetableAdapter(provider.getViewModel());
        recyclerView.setAdapter(eventsAdapter);
        // Nested scrolling is turned off so the inner list does not join the card scroll view's
        // nested-scroll handling.
        recyclerView.setNestedScrollingEnabled(false);

        itemView.findViewById(R.id.background_mimicker)
            .setBackgroundColor(getHeaderColor());
    }

    private void fillWeekDays(List<TimetableEvent> events, DateTime date)
    {
        // withDayOfWeek(1) moves to the ISO Monday of the date's week; for a Wednesday the loop
        // then yields Monday through Sunday, each at midnight.
        DateTime weekStart = date.withDayOfWeek(1)
            .withTimeAtStartOfDay();
        // one placeholder event for each of the seven days
        for (int i = 0; i < 7; i++)
        {
            DateTime day = weekStart.plusDays(i)
                .withTimeAtStartOfDay();

            TimetableEvent emptyTimetableEvent = new TimetableEvent();
            emptyTimetableEvent.setStartDate(
                day.withTimeAtStartOfDay()
                    .toString()
            );
            emptyTimetableEvent.setEndDate(
                day.withTimeAtStartOfDay()
                    .toString()
            );
            // This marker is how containsPlaceholderEvent recognises placeholders, which stops
            // repeated calls from adding a second set.
            emptyTimetableEvent.setDescription("DESCRIPTION_TIMETABLE_ITEM");

            // Adds to the caller's list, so the list given to showEvents changes in place and must
            // accept additions.
            events.add(emptyTimetableEvent);
        }
    }

    private void ensurePlaceholderEvents(List<TimetableEvent> events)
    {
        DateTime day = null;
        boolean isDefaultLayoutNeeded = false;

        if (
            events != null && !events.isEmpty()
        )
        {
            // Only index 0 is read, so the week is anchored on whichever event comes first in the
            // unsorted input, parsed in UTC.
            day = FrameworkDateTimeUtil.parseDateTimeInUTC(
                events.get(0)
                    .getStartDate()
            );
            isDefaultLayoutNeeded = containsPlaceholderEvent(
                events,
                isDefaultLayoutNeeded
            );
        }

        // A null or empty list gets no placeholders because there is no date to anchor the week.
        if (day != null && !isDefaultLayoutNeeded)
        {
            fillWeekDays(events, day);
        }
    }

    private boolean containsPlaceholderEvent(
        List<TimetableEvent> events,
        boolean isDefaultLayoutNeeded
    )
    {
        // Stops at the first event whose description equals the marker; null events and null
        // descriptions are skipped.
        for (
            int i = 0; i < events.size(); i++
        )
        {
            TimetableEvent event = events.get(i);

            if (
                event != null && event.getDescription() != null &&
                    event.getDescription()
                        .equals("DESCRIPTION_TIMETABLE_ITEM")
            )
            {
                isDefaultLayoutNeeded = true;
                break;
            }
        }
        return isDefaultLayoutNeeded;
    }

    private Map<DateTime, List<TimetableEvent>> groupByWeek(
        List<TimetableEvent> events
    )
    {
        if (
            !this.getProvider()
                .getViewModel()
                .hasSubscription()
        )
        {
            ensurePlaceholderEvents(events);
        }

        // Events are sorted by comparing start-date strings and grouped by parsed start date. The
        // grouping map has no guaranteed order, so its entries are sorted again by key and
        // collected into a LinkedHashMap that keeps this order for the caller.
        return (Map) StreamSupport.stream(
            ((Map) StreamSupport.stream(events)
                .sorted((Comparator<TimetableEvent>) (a, b) -> a.getStartDate().compareTo(b.getStartDate()))
                .collect(
                    Collectors.groupingBy(
                        (TimetableEvent o) ->
                            DateTimeUtil.parseDateString(o.getStartDate())
                    )
                )).entrySet()
        )
            .sorted(
                (Comparator<Map.Entry>) (a, b) -> ((DateTime) a.getKey())
                    .compareTo((ReadableInstant) b.getKey())
            )
            .collect(
                Collectors.<Map.Entry, Object, Object, LinkedHashMap<Object, Object>>toMap(
                    Map.Entry::getKey,
                    Map.Entry::getValue,
                    ListMergeFunction.INSTANCE,
                    LinkedHashMap::new
                )
            );
    }

    /**
     * Loads the events of this card's time frame into the adapter.
     *
     * @param events The events to show.
     * @param mode   Whether the events are shown per day or grouped by week.
     */
    public void showEvents(List<TimetableEvent> events, @NonNull TimetableGroupMode mode)
    {
        switch (mode)
        {
            case MAP_BY_DAY:
                eventsAdapter.setDayEvents(events);
                break;
            case MAP_BY_WEEK:
                Map<DateTime, List<TimetableEvent>> eventsPerWeek = groupByWeek(events);
                // The LinkedHashMap's values follow key order, so the adapter's rows run from the
                // earliest group to the latest.
                List<List<TimetableEvent>> weeks = new ArrayList<>(eventsPerWeek.values());
                eventsAdapter.setWeekEvents(weeks);
                break;
        }
    }

    @Override
    public int getContentViewId()
    {
        return -1; // no content view whose minimum height is kept
    }

    @Override
    public int getBackgroundExpandableLayoutId()
    {
        return R.id.expandable_transparent_layout_for_white_background;
    }

    @Override
    public int getForegroundExpandableLayoutId()
    {
        return R.id.transparent_header_expandable_layout;
    }

    @Override
    public int getScrollViewId()
    {
        return R.id.timetable_event_card_nested_scrollview;
    }

}
