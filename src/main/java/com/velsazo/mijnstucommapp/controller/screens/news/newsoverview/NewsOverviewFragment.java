/*
 * Sets up the news list with a NewsAdapter. On each emission of the view model's news items, it
 * hands the list to the adapter and tells the view model whether the screen was opened for a
 * specific content item.
 */
package com.velsazo.mijnstucommapp.controller.screens.news.newsoverview;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.FragmentNewsBinding;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class NewsOverviewFragment extends BaseFragment<FragmentNewsBinding, NewsViewModel> {
    private NewsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_overview;
    }

    private void showNews(List<News> newsList) {
        // Null emissions are ignored, so the adapter keeps its previous groups.
        if (newsList == null) return;

        adapter.setNews(newsList);

        boolean openByNotification = hasContentItemId();
        Integer contentId = getContentItemId();
        viewModel.refreshAndShowNews(openByNotification, contentId);

        // Dropping content_item_id after it has been passed on limits its handling to this
        // emission.
        if (getArguments() != null)
            getArguments().remove("content_item_id");
    }

    private void observeNews() {
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so no emissions arrive after that.
        viewModel.getNewsItems().observe(getViewLifecycleOwner(), this::showNews);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewsAdapter(getContext(), viewModel);
        binding.newsList.setAdapter(adapter);
        // Nested scrolling is turned off, so the list does not pass scroll deltas to an enclosing
        // scrolling parent.
        binding.newsList.setNestedScrollingEnabled(false);

        UiUtils.applySwipeRefreshColors(binding.refreshLayout);

        observeNews();
    }
}
