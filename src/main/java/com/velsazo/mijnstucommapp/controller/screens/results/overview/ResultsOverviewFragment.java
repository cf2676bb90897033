/*
 * Hosts the results overview list. When the view is created, it installs a ResultsOverviewAdapter
 * on the recycler view, turns off nested scrolling and reports the list's measured height to the
 * adapter after every layout, so the adapter can size its last cards. The static bindResults
 * pushes a new result list into that adapter and does nothing until the adapter exists. Swipe
 * refresh colours and hiding the keyboard on touch are applied to the content layout.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.overview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.velsazo.mijnstucommapp.databinding.ResultsOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class ResultsOverviewFragment extends BaseFragment<ResultsOverviewFragmentBinding, ResultsOverviewViewModel> {
    private void observeLayoutHeight(ResultsOverviewAdapter adapter) {
        // Runs on every layout change of the list, the first one included, so the adapter's header
        // height follows the list's height as it resizes.
        binding.resultsRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas) -> adapter.setHeaderHeight(v.getMeasuredHeight()));
    }

    public static void bindResults(RecyclerViewWithTransparentHeader recyclerView, List<Result> results) {
        // A list that arrives before setupAdapter has run is not stored. The adapter must be a
        // ResultsOverviewAdapter, or the cast below throws ClassCastException.
        if (results == null || recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        ((ResultsOverviewAdapter) recyclerView.getAdapter()).setResults(results);
    }

    private void setupAdapter() {
        // The view lifecycle owner lets the search card's observers stop with the fragment's view.
        ResultsOverviewAdapter resultsOverviewAdapter = new ResultsOverviewAdapter(viewModel, getViewLifecycleOwner());
        binding.resultsRecyclerView.setAdapter(resultsOverviewAdapter);
        binding.resultsRecyclerView.setNestedScrollingEnabled(false);
        observeLayoutHeight(resultsOverviewAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
        UiUtils.applySwipeRefreshColors(binding.contentLayout);
        UiUtils.setHideKeyboardOnTouch(binding.contentLayout, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.results_overview_fragment;
    }
}
