package com.velsazo.mijnstucommapp.timetable.adapter;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import g.b.u0.d_2;

import java.util.List;

/**
 * Merge step passed with LinkedHashMap::new in TimetableEventCardViewHolder.groupByWeek; one
 * stateless shared instance.
 */
public final class ListMergeFunction implements d_2
{

    public static final ListMergeFunction INSTANCE = new ListMergeFunction();

    private ListMergeFunction()
    {
    }

    // On a key collision the first list is kept.
    @Override
    public final Object a(Object a, Object b)
    {
        List<TimetableEvent> mergedList = (List<TimetableEvent>) a;
        return mergedList;
    }
}
