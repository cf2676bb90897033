/*
 * Holder for the empty timetable card. It supplies the ids that the base class looks up, has no
 * background expandable layout, and paints the background mimicker in the view model's header
 * colour.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import android.view.View;

import com.velsazo.studentapp.R;

public class EmptyTimetableViewHolder extends BaseTimetableViewHolder
{

    public EmptyTimetableViewHolder(
        View itemView,
        TimetableViewModelProvider provider
    )
    {
        super(itemView, provider);
        itemView.findViewById(R.id.background_mimicker)
            .setBackgroundColor(getHeaderColor());
    }

    @Override
    public int getContentViewId()
    {
        return R.id.timetable_card_empty;
    }

    @Override
    public int getBackgroundExpandableLayoutId()
    {
        // Returned for a card with no background layout; the base class null-checks the lookup
        // result.
        return 0;
    }

    @Override
    public int getForegroundExpandableLayoutId()
    {
        return R.id.transparent_header_expandable_layout;
    }

    @Override
    public int getScrollViewId()
    {
        return R.id.timetable_card_empty_scrollview;
    }
}
