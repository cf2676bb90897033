/*
 * Shows a group as a single event card that is bound to the view model.
 */
package com.velsazo.mijnstucommapp.controller.screens.events.overview;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.databinding.EventCardBinding;

class SingleEventViewHolder extends RecyclerView.ViewHolder {
    private final EventCardBinding binding;

    public SingleEventViewHolder(EventCardBinding binding, EventsViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        // The view model is set once here because it is the same for every item this holder binds.
        this.binding.setViewModel(viewModel);
    }

    /**
     * getFirstEvent reads index 0, which is always filled here, since each group built by
     * groupEvents holds at least one event.
     */
    public void bind(EventGroup group) {
        //We only care about the first event in this case
        binding.setEvent(group.getFirstEvent());
        binding.executePendingBindings();
    }

}
