/*
 * Binds an image row. The view model and the flag are fixed at construction, because the adapter
 * chooses this holder's type by position. Each bind sets only the item.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.DynamicContentImageItemBinding;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class ImageViewHolder extends RecyclerView.ViewHolder implements ContentItemBinder {
    private final DynamicContentImageItemBinding binding;

    public ImageViewHolder(DynamicContentViewModel viewModel, DynamicContentImageItemBinding binding, boolean single) {
        super(binding.getRoot());

        this.binding = binding;
        this.binding.setViewModel(viewModel);
        this.binding.setFlag(single);
    }

    @Override
    public void bind(DynamicContentItem item) {
        binding.setItem(item);
    }
}
