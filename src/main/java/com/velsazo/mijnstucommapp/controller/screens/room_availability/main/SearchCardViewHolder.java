/*
 * Holds the search card at the top of the room list. It gives the card's binding the fragment's
 * lifecycle owner and wires the keyboard's search action to the view model's refresh.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.main;

import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.RoomSearchCardBinding;

class SearchCardViewHolder extends RecyclerView.ViewHolder {

    private final RoomAvailabilityOverviewViewModel viewModel;

    private final RoomSearchCardBinding binding;

    public SearchCardViewHolder(RoomSearchCardBinding binding, RoomAvailabilityOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        binding.setLifecycleOwner(lifecycleOwner);
        bindSearchAction();
    }

    private void bindSearchAction() {
        binding.searchField.setOnEditorActionListener((view, action, keyEvent) -> {
            // Only the search action is consumed. Other actions return false, so the field's
            // default handling still runs.
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.refresh();
                return true; // consume event
            }

            return false;
        });
    }
}
