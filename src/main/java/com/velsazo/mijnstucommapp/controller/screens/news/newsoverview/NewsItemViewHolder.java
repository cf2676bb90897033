/*
 * Binds a highlighted group to its data-binding layout, showing only the group's first item.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsoverview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.databinding.NewsHighlightedItemBinding;

class NewsItemViewHolder extends RecyclerView.ViewHolder {
    private final NewsHighlightedItemBinding binding;


    NewsItemViewHolder(@NonNull NewsHighlightedItemBinding binding, NewsViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        // The view model is set once here because it stays the same across binds; bind only swaps
        // the news item.
        binding.setViewModel(viewModel);
    }

    void bind(@NonNull NewsGroup newsGroup) {
        binding.setNews(newsGroup.getFirstItem());
        binding.executePendingBindings();
    }
}
