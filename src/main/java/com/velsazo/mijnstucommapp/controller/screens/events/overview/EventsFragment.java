/*
 * Hosts the events overview: it attaches an EventsAdapter to the list and passes each new event
 * list from the view model to it. observeEvents runs after the adapter exists, because LiveData
 * may deliver a value at once and showEvents uses the adapter.
 */
package com.velsazo.mijnstucommapp.controller.screens.events.overview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.databinding.EventsOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class EventsFragment extends BaseFragment<EventsOverviewFragmentBinding, EventsViewModel> {

    private EventsAdapter adapter;

    private void showEvents(List<EventCalendar> events) {
        // Null or empty lists are skipped, so the adapter keeps the groups it already shows.
        if (events != null && !events.isEmpty()) {
            adapter.updateEvents(events);
        }
    }

    private void observeEvents() {
        // The first getEvents call creates the LiveData and starts the first load. Observing with
        // the view lifecycle stops updates once the view is destroyed.
        viewModel.getEvents().observe(getViewLifecycleOwner(),
                this::showEvents);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new EventsAdapter(getContext(), viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        UiUtils.applySwipeRefreshColors(binding.refreshLayout);

        observeEvents();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.events_overview_fragment;
    }

}
