/*
 * Binds one timetable card to its list of events. The constructor installs a BindingListAdapter on
 * the card's event list once, and bindEvents is called for each bind. A list holding only the
 * description marker item enables the card instead of listing events. Otherwise a leading marker
 * is removed from the list in place before the adapter receives the items.
 */
package com.velsazo.mijnstucommapp.timetable.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;
import com.velsazo.mijnstucommapp.databinding.TimetableCardBaseBinding;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.studentapp.R;

import java.util.List;

public class TimetableWeekViewHolder extends RecyclerView.ViewHolder {

    private final TimetableCardBaseBinding binding;


    public TimetableWeekViewHolder(TimetableViewModel viewModel, TimetableCardBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The adapter is created only here, so bindEvents just swaps its items.
        final BindingListAdapter<TimetableEvent> eventsAdapter = new BindingListAdapter<>(R.layout.timetable_card_event_item_layout);
        // Binding variable id of the view model in the item layout
        eventsAdapter.setExtraBinding(47, viewModel);
        binding.eventsList.setAdapter(eventsAdapter);
        binding.eventsList.setNestedScrollingEnabled(false);
    }


    /**
     * Only the first element is checked, and get(0) throws on an empty list, so callers must pass
     * a non-empty list.
     */
    private boolean isDescriptionItem(List<TimetableEvent> eventsData){
        return eventsData.get(0).getDescription() != null &&
                eventsData.get(0).getDescription().equals("DESCRIPTION_TIMETABLE_ITEM");
    }

    private boolean hasEvents(List<TimetableEvent> eventsData) {
        return eventsData != null && !eventsData.isEmpty();
    }

    public void bindEvents(List<TimetableEvent> eventsData) {
        // Example: a one-item list holding just the marker enables the card and leaves the
        // adapter's items unchanged.
        if (eventsData != null && eventsData.size() == 1 && isDescriptionItem(eventsData)) {
            binding.setEnabled(true);
        } else if (binding.eventsList.getAdapter() != null) {
            binding.setEnabled(false);
            // The first item only holds the description, so it is not listed as an event
            if (hasEvents(eventsData) && isDescriptionItem(eventsData)) {
                // The item is removed from the caller's own list, so the caller sees one item
                // fewer afterwards.
                eventsData.remove(0);
            }
            ((BindingListAdapter<TimetableEvent>) binding.eventsList.getAdapter()).setItems(eventsData);
        }
        // After the removal this binds whatever is now first, the first real event. For a single
        // marker item, it binds the marker itself.
        if (hasEvents(eventsData)) {
            // Binding variable id of the first event
            binding.setVariable(18, eventsData.get(0));
        }

        // Applies the pending binding changes now rather than on the next frame, so a recycled
        // view shows the new data at once.
        binding.executePendingBindings();
    }

}
