/*
 * Holder for a card whose period has no events. After the base-class setup, it colours the
 * background and image from the view model and fills a text view with a placeholder.
 * setPlaceholderText chooses day or week wording by group mode. The view model classifies the date
 * into a day or week category, which is mapped onto a string resource. An unmatched category falls
 * back to the today or this-week text and is reported through CrashReporter.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

public class NoEventsViewHolder extends BaseTimetableViewHolder
{

    private final TextView textView;

    public NoEventsViewHolder(
        View itemView,
        TimetableViewModelProvider provider
    )
    {
        super(itemView, provider);

        // Kept as a field because setPlaceholderText may run after construction to change the
        // text.
        textView = itemView.findViewById(R.id.timetable_card_no_event_text);

        itemView.findViewById(R.id.background_mimicker)
            .setBackgroundColor(getHeaderColor());

        ((ImageView) itemView.findViewById(
            R.id.timetable_card_no_event_image
        )).setColorFilter(getTintColor());
    }

    @Override
    public int getContentViewId()
    {
        return R.id.timetable_card_no_event_content;
    }

    @Override
    public int getBackgroundExpandableLayoutId()
    {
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
        return R.id.timetable_card_no_event_scrollview;
    }

    @StringRes
    private int getDayPlaceholderResId(String date)
    {
        int textRes;

        // getEventGroup on the view model decides the day category; a null result makes the switch
        // throw a NullPointerException instead of reaching default.
        TimetableDayType timetableDayType =
            this.getProvider()
                .getViewModel()
                .getEventGroup(date);

        // For example, a date classified as YESTERDAY returns the yesterday string.
        switch (timetableDayType)
        {
            case TODAY:
            {
                textRes = R.string.timetable_card_no_events_today;
                break;
            }

            case TOMORROW:
            {
                textRes = R.string.timetable_card_no_events_day_tomorrow;
                break;
            }

            case YESTERDAY:
            {

                textRes = R.string.timetable_card_no_events_day_yesterday;
                break;
            }

            case DAY_IN_FUTURE:
            {

                textRes = R.string.timetable_card_no_events_day_future;
                break;
            }

            case DAY_IN_PAST:
            {
                textRes = R.string.timetable_card_no_events_day_past;
                break;
            }

            // All five TimetableDayType constants have cases, so default runs only for a value
            // outside them; it returns the today text and reports the date and type.
            default:
            {
                textRes = R.string.timetable_card_no_events_today;
                String message = logTag +
                    "getPlaceholderTextResIdForDay: Unable to determine correct placeholder text for date = " +
                    date +
                    ". Returning default. Inspection required! timetableDayType: " +
                    timetableDayType;

                CrashReporter.logError(message, new Exception(message));
                break;
            }
        }

        return textRes;
    }

    @StringRes
    private int getWeekPlaceholderResId(String date)
    {
        int textRes;
        // Same mapping for weeks, with the category taken from the view model's getEventDetail.
        TimetableWeekType timetableWeekType =
            this.getProvider()
                .getViewModel()
                .getEventDetail(date);

        switch (timetableWeekType)
        {
            case THIS_WEEK:
            {
                textRes = R.string.timetable_card_no_events_this_week;
                break;
            }

            case NEXT_WEEK:
            {
                textRes = R.string.timetable_card_no_events_next_week;
                break;
            }

            case LAST_WEEK:
            {
                textRes = R.string.timetable_card_no_events_last_week;
                break;
            }

            case WEEK_IN_FUTURE:
            {
                textRes = R.string.timetable_card_no_events_week_in_future;
                break;
            }

            case WEEK_IN_PAST:
            {
                textRes = R.string.timetable_card_no_events_week_in_past;
                break;
            }

            // Falls back to the this-week text and reports the date and type, mirroring the day
            // default.
            default:
            {
                textRes = R.string.timetable_card_no_events_this_week;
                String message = logTag +
                    "getPlaceholderTextResIdForWeek: Unable to determine correct placeholder text for date = " +
                    date +
                    ". Returning default. Inspection required! timetableWeekType: " +
                    timetableWeekType;

                CrashReporter.logError(message, new Exception(message));
                break;
            }
        }

        return textRes;
    }

    /**
     * Determines the correct placeholder text based on passed in {@code date} and {@code
     * timetableGroupMode}.
     *
     * @param date               Date that indicates a day or a week, depending on {@code
     *                           timetableGroupMode}.
     * @param timetableGroupMode indicates which time period {@code date} describes.
     */
    public void setPlaceholderText(String date, TimetableGroupMode timetableGroupMode)
    {

        int textRes;

        // Comparing with == lets a null mode through without throwing; MAP_BY_DAY and MAP_BY_WEEK
        // are the only modes, so the else branch is reached only for null.
        if (timetableGroupMode == TimetableGroupMode.MAP_BY_DAY)
        {
            textRes = getDayPlaceholderResId(date);
        } else if (timetableGroupMode == TimetableGroupMode.MAP_BY_WEEK)
        {
            textRes = getWeekPlaceholderResId(date);
        } else
        {
            textRes = 0;
        }

        textView.setText(textRes);
    }

}
