/*
 * Holds the search card shown above the results. It ties the card's data binding to the given
 * lifecycle, so the layout's LiveData expressions follow the view model. It also routes the
 * keyboard's search action from the input field to the view model's refresh.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchSearchCardBaseBinding;

class SearchCardViewHolder extends RecyclerView.ViewHolder {
    private final TimetableSubscriptionSearchSearchCardBaseBinding binding;
    private final TimetableSubscriptionSearchViewModel viewModel;

    public SearchCardViewHolder(TimetableSubscriptionSearchSearchCardBaseBinding binding,
                                TimetableSubscriptionSearchViewModel viewModel,
                                LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        this.binding.setLifecycleOwner(lifecycleOwner);

        setupSearchField();
    }

    private void setupSearchField() {
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true only for IME_ACTION_SEARCH consumes that action. Any other editor
            // action returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.refresh();
                return true;
            }
            return false;
        });
    }
}
