/*
 * Binds rows of the link-like types (url, mailto, phone, address, page). The view model is set
 * once at construction and the item on each bind.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.LinkItemBinding;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class LinkViewHolder extends RecyclerView.ViewHolder implements ContentItemBinder {
    private final LinkItemBinding binding;

    public LinkViewHolder(DynamicContentViewModel viewModel, LinkItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.binding.setViewModel(viewModel);
    }

    @Override
    public void bind(DynamicContentItem item) {
        binding.setItem(item);
    }
}
