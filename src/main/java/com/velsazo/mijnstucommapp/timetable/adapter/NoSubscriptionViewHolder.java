/*
 * Holder for the no-subscription card. It supplies the content, scroll view and header layout ids,
 * has no background layout, and tints the background mimicker and image from the view model's
 * header and icon colours.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import android.view.View;
import android.widget.ImageView;

import com.velsazo.studentapp.R;

public class NoSubscriptionViewHolder extends BaseTimetableViewHolder
{

    public NoSubscriptionViewHolder(
        View itemView,
        TimetableViewModelProvider provider
    )
    {
        super(itemView, provider);
        itemView.findViewById(R.id.background_mimicker)
            .setBackgroundColor(getHeaderColor());
        ((ImageView) itemView.findViewById(
            R.id.timetable_card_no_subscription_image
        )).setColorFilter(getTintColor());
    }

    @Override
    public int getContentViewId()
    {
        return R.id.timetable_card_no_subscription_content;
    }

    @Override
    public int getBackgroundExpandableLayoutId()
    {
        // No background expandable layout exists for this card; the base class checks the lookup
        // result for null before use.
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
        return R.id.timetable_card_no_subscription_nested_scrollview;
    }
}
