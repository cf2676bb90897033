/*
 * Shows one dynamic content page. When the view is created, it copies the page id from the
 * arguments into the view model and installs a DynamicContentAdapter. It then observes the view
 * model's contents. Each time contents arrive, it scrolls back to the top and shows the items of
 * the first DynamicContent returned.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.databinding.DynamicContentBinding;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class DynamicContentFragment extends BaseFragment<DynamicContentBinding, DynamicContentViewModel> {
    private DynamicContentAdapter adapter;

    private void requestPage() {
        // Missing arguments or a missing key give null, which the view model replaces with the
        // configured root page id.
        @Nullable Integer pageId = getArguments() != null && getArguments().containsKey("dynamic_content_page_id")
                ? Integer.valueOf(getArguments().getInt("dynamic_content_page_id"))
                : null;

        viewModel.pageId.setValue(pageId);
    }

    private void showContent(List<DynamicContent> contents) {
        // Null or empty results leave the current items on screen.
        if (contents == null || contents.isEmpty())
            return;

        // The view jumps to the top so a newly loaded page does not keep the previous page's
        // scroll offset.
        binding.scrollView.smoothScrollTo(0, 0);

        // Always grab the first content item to show in the app
        adapter.setItems(contents.get(0).getItems());
    }

    private void setupAdapter() {
        adapter = new DynamicContentAdapter(viewModel);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void observeContent() {
        viewModel.contents.observe(getViewLifecycleOwner(), this::showContent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.applySwipeRefreshColors(binding.swipeRefresh);

        requestPage();
        // setupAdapter must run before observeContent. A LiveData that already holds a value
        // delivers it as soon as observation starts, and showContent uses the adapter.
        setupAdapter();
        observeContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_content_fragment;
    }
}
