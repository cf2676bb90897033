/*
 * List adapter showing either one event per row or one week of events per row. setDayEvents and
 * setWeekEvents replace a list, record which one is current and trigger a full rebind;
 * getItemCount counts only that list. The row type comes separately from the view model's
 * displayType: WEEK gives type 1, and any other value or none gives type 2. Type 1 inflates the
 * week layout into a TimetableWeekViewHolder, type 2 the event layout into a
 * TimetableEventViewHolder, and both bindings receive the view model. The adapter also acts as the
 * TimetableViewModelProvider.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.databinding.TimetableCardBaseBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableEventItemBinding;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

import java.util.List;

public class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements TimetableViewModelProvider
{

    private final String logTag = TimetableAdapter.class.getSimpleName();
    private final TimetableViewModel viewModel;
    /**
     * Chooses which list getItemCount reads; only the two setters change it, so it follows the
     * latest call.
     */
    private boolean showingWeeks;
    private List<TimetableEvent> dayEvents;
    /**
     * One inner list per row, each handed whole to one week holder.
     */
    private List<List<TimetableEvent>> weekEvents;

    public TimetableAdapter(TimetableViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public TimetableViewModel getViewModel()
    {
        return viewModel;
    }

    public void setDayEvents(List<TimetableEvent> dayEvents)
    {
        this.dayEvents = dayEvents;
        showingWeeks = false;
        // A full change is signalled because the whole list is replaced.
        this.notifyDataSetChanged();
    }

    public void setWeekEvents(List<List<TimetableEvent>> weekEvents)
    {
        this.weekEvents = weekEvents;
        showingWeeks = true;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // Example: after setWeekEvents with three weeks this returns 3, and a null or empty list
        // gives 0; the other list is ignored even when filled.
        if (showingWeeks)
        {
            return weekEvents != null && !weekEvents.isEmpty()
                ? weekEvents.size()
                : 0;
        }
        else
        {
            return dayEvents != null && !dayEvents.isEmpty()
                ? dayEvents.size()
                : 0;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only displayType decides the type, so every position gets the same one; with no value
        // the event row is used.
        if (viewModel.displayType.getValue() != null)
        {
            switch (viewModel.displayType.getValue())
            {
                case WEEK:
                {
                    return 1;
                }
                default:
                {
                    return 2;
                }
            }
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (getItemViewType(position))
        {
            case 1:
            {
                // The position is range-checked because the row count may come from the day list
                // while the type says week; rows outside the week list stay unbound.
                if (
                    weekEvents != null && !weekEvents.isEmpty() && position < weekEvents.size()
                )
                {
                    try
                    {
                        List<TimetableEvent> eventsForWeek = weekEvents.get(position);
                        TimetableWeekViewHolder holderEventsForWeek =
                            (TimetableWeekViewHolder) holder;
                        holderEventsForWeek.bindEvents(eventsForWeek);
                    }
                    catch (Exception exc)
                    {
                        // Any failure, including a holder that is not a week holder, is logged
                        // with the position instead of stopping the bind.
                        CrashReporter.logError(
                            logTag + "_onBindViewHolder, position: " +
                                position + " message: " + exc.getMessage(),
                            new Throwable(exc)
                        );
                    }
                }
                break;
            }
            case 2:
            {
                TimetableEvent event;
                // Positions past the day list bind a null event instead of throwing.
                if (dayEvents != null && dayEvents.size() > position)
                {
                    event = dayEvents.get(position);
                }
                else
                {
                    event = null;
                }

                ((TimetableEventViewHolder) holder).bind(event);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    )
    {
        switch (viewType)
        {
            case 1:
            {
                TimetableCardBaseBinding weekBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ),
                    R.layout.timetable_card_week_item,
                    parent,
                    false
                );
                // Both layouts receive the view model in the same binding variable slot, 47, so
                // their layout expressions can read it.
                weekBinding.setVariable(
                    47,
                    viewModel
                );
                return new TimetableWeekViewHolder(viewModel, weekBinding);
            }
            case 2:
            {
                TimetableEventItemBinding eventBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ),
                    R.layout.timetable_card_event_item_layout,
                    parent,
                    false
                );
                eventBinding.setVariable(
                    47,
                    viewModel
                );
                return new TimetableEventViewHolder(eventBinding);
            }
            default:
            {
                // Types other than 1 and 2 are reported, and a generic-detail row is still
                // returned so creation yields a holder.
                CrashReporter.logError(
                    logTag +
                        "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " +
                        viewType, new IllegalStateException()
                );
                View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_generic_detail, parent, false);
                return new ResizableViewHolder(view);
            }
        }
    }
}
