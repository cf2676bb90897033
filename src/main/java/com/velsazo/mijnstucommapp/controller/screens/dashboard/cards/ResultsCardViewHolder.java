/*
 * Shows a nested list of results inside a dashboard card, using a BindingListAdapter that is built
 * once in the constructor and refilled by setResults.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard.cards;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.databinding.DashboardListBinding;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.studentapp.R;

import java.util.List;

public class ResultsCardViewHolder extends RecyclerView.ViewHolder {

    private final DashboardListBinding binding;

    public ResultsCardViewHolder(DashboardListBinding binding, DashboardViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());

        this.binding = binding;

        // Lets LiveData expressions in the card's bindings follow the screen's lifecycle.
        binding.setLifecycleOwner(lifecycleOwner);


        final BindingListAdapter adapter = new BindingListAdapter(R.layout.dashboard_results_card_list_item);
        // Each result row receives the dashboard view model through this extra binding.
        adapter.setExtraBinding(47, viewModel);

        // set the adapter
        binding.list.setAdapter(adapter);

        // The outer dashboard list does all the scrolling; this list does not scroll on its own.
        binding.list.setNestedScrollingEnabled(false);
    }

    public void setResults(List<Result> results) {
        //noinspection unchecked
        if (results == null || binding.list == null || binding.list.getAdapter() == null) return;

        ((BindingListAdapter<Result>) binding.list.getAdapter()).setItems(results);
    }
}
