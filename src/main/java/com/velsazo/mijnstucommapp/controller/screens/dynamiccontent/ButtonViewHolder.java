/*
 * Binds a dynamic content button row. The view model is set once at construction, and each bind
 * sets the item and runs the pending bindings at once.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.ButtonItemBinding;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class ButtonViewHolder extends RecyclerView.ViewHolder implements ContentItemBinder {
    private final ButtonItemBinding binding;

    public ButtonViewHolder(DynamicContentViewModel viewModel, ButtonItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.binding.setViewModel(viewModel);
    }

    @Override
    public void bind(DynamicContentItem item) {
        binding.setItem(item);
        // Running the bindings now makes a recycled row show the new item straight away rather
        // than on the next frame.
        binding.executePendingBindings();
    }
}
