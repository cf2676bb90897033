/*
 * Binds a text row by setting only the item. Unlike the other content holders, it has no view
 * model.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.DynamicContentItemTextBinding;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class TextViewHolder extends RecyclerView.ViewHolder implements ContentItemBinder {
    private final DynamicContentItemTextBinding binding;

    public TextViewHolder(DynamicContentItemTextBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    @Override
    public void bind(DynamicContentItem item) {
        binding.setItem(item);
    }
}
