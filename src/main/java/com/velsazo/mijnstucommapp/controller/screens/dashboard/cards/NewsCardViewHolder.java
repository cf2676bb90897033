/*
 * Hosts a nested, paging list of news items inside a dashboard card. The constructor installs a
 * BindingListAdapter for the news item layout and snaps scrolling to one item at a time. It also
 * reports the nested list's drag state to the dashboard view model. setNews then replaces the
 * adapter's items.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard.cards;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.databinding.NewsCardBinding;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.studentapp.R;

import java.util.List;

public class NewsCardViewHolder extends RecyclerView.ViewHolder {

    private final NewsCardBinding binding;

    public NewsCardViewHolder(NewsCardBinding binding, DashboardViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());

        this.binding = binding;

        // Lets LiveData expressions in the card's layout update with the screen's lifecycle.
        binding.setLifecycleOwner(lifecycleOwner);

        // create the adapter
        final BindingListAdapter adapter = new BindingListAdapter(R.layout.dashboard_news_recycler_card_item);
        // Each news item row receives the dashboard view model through this extra binding.
        adapter.setExtraBinding(47, viewModel);

        // set the adapter
        binding.recycler.setAdapter(adapter);

        // Disabled so the inner list does not pass its scrolling on to the outer dashboard list.
        binding.recycler.setNestedScrollingEnabled(false);

        // A fling settles on exactly one news item instead of stopping between items.
        new PagerSnapHelper().attachToRecyclerView(binding.recycler);

        // Attach scroll listener
        attachScrollListener(binding, viewModel);
    }

    private void attachScrollListener(NewsCardBinding binding, DashboardViewModel viewModel) {
        // requestRefresh is called when a drag starts and publishRefreshEnabled when the list
        // settles, so the view model hears about both ends of a swipe through the news cards.
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cards are being dragged
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    viewModel.requestRefresh();
                }
                // Scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.publishRefreshEnabled();
                }
            }
        });
    }

    public void setNews(List<News> events) {
        // The adapter is set in the constructor, so this check normally passes. The unchecked cast
        // relies on that adapter holding News items.
        if (binding.recycler.getAdapter() != null) {
            //noinspection unchecked
            ((BindingListAdapter<News>) binding.recycler.getAdapter()).setItems(events);
        }
    }
}
