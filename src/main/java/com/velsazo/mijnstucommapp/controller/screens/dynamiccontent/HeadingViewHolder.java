/*
 * Binds a dynamic content heading row. The view model is set once at construction, and each bind
 * sets only the item, which data binding applies on the next frame.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.DynamicContentItemHeaderBinding;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class HeadingViewHolder extends RecyclerView.ViewHolder implements ContentItemBinder {
    private final DynamicContentItemHeaderBinding binding;

    public HeadingViewHolder(DynamicContentViewModel viewModel, DynamicContentItemHeaderBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        binding.setViewModel(viewModel);
    }

    @Override
    public void bind(DynamicContentItem item) {
        binding.setItem(item);
    }
}
