/*
 * Builds a timetable card by hand. setEvents clears a LinearLayout container and inflates one
 * data-bound row per event. Before the first event of each day other than today, it inserts a day
 * divider. Each row receives the view model and the event through binding variables. A row's dot
 * is green when the event's start has passed and grey otherwise. Dates are parsed in UTC through
 * FrameworkDateTimeUtil.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.databinding.DashboardSectionBinding;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TimetableCardViewHolder extends RecyclerView.ViewHolder {

    private final DashboardSectionBinding binding;
    private final DashboardViewModel viewModel;

    public TimetableCardViewHolder(DashboardSectionBinding binding, DashboardViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());

        this.binding = binding;
        this.viewModel = viewModel;
        binding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The divider text comes from DateTimeUtil.describeDay. The view is inflated without attaching
     * and then added at the end of the container, so the order of calls decides where it appears.
     */
    private void addDayDivider(LinearLayout linearLayout, DateTime day) {
        final View dividerView = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.timetable_day_divider, linearLayout, false);
        ((TextView) dividerView.findViewById(R.id.timetable_day_divider_text)).setText(
                DateTimeUtil.describeDay(day, true));

        linearLayout.addView(dividerView);
    }

    /**
     * Not highlighted when the start date is missing or fails to parse. Otherwise the parsed
     * value's isBeforeNow() decides.
     */
    private boolean isHighlighted(TimetableEvent event) {
        if (event.getStartDate() == null || FrameworkDateTimeUtil.parseDateTimeInUTC(event.getStartDate()) == null)
            return false;

        return FrameworkDateTimeUtil.parseDateTimeInUTC(event.getStartDate()).isBeforeNow();
    }

    public void setEvents(List<TimetableEvent> events) {

        // Views from a previous bind are removed first; otherwise rebinding a recycled holder
        // would append a second copy of every row.
        this.binding.container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this.binding.getRoot().getContext());

        // Add day divider if needed
        List<Object> createdDayDividers = new ArrayList<>();

        // Rows and dividers follow list order. Example: today is Monday, and events fall on
        // Tuesday 9:00, Tuesday 11:00 and Wednesday 10:00. The card then shows a Tuesday divider,
        // two rows, a Wednesday divider and one row.
        for (TimetableEvent event : events) {

            DateTime date = FrameworkDateTimeUtil.parseDateTimeInUTC(event.getStartDate());

            // The keys are start-of-day values, so events on the same day share one divider.
            // Today's events, and events whose start is missing or does not parse, get no divider.
            if (date != null && !DateTimeUtil.isToday(date) && !createdDayDividers.contains(date.withTimeAtStartOfDay())) {
                addDayDivider(binding.container, date);
                createdDayDividers.add(date.withTimeAtStartOfDay());
            }

            // The row is inflated without a parent and then added to the container below. This
            // local binding hides the card's binding field, which is reached as this.binding.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_timetable_card_event_item_layout, null, false);

            final View itemView = binding.getRoot();

            // Hide the highlight description
            itemView.findViewById(R.id.timetable_card_event_highlighted_description).setVisibility(View.GONE);

            binding.setVariable(47, viewModel);
            binding.setVariable(10, event);

            // Set the color of the dot depending on if it is highlighted or not.
            boolean isHighLighted = isHighlighted(event);

            // Green when isHighlighted holds, that is, when the parsed start is before now;
            // otherwise grey.
            ImageView dot = itemView.findViewById(R.id.timetable_card_event_dot);
            if (isHighLighted) {
                dot.setImageResource(R.drawable.ic_circle_green);
            } else {
                dot.setImageResource(R.drawable.ic_circle_disabled_grey);
            }

            // this.binding refers to the card, not the row binding declared in the loop.
            this.binding.container.addView(binding.getRoot());
        }
    }
}
