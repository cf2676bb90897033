/*
 * Hosts the subscription search screen. When the view is created, it builds the search-type
 * dropdown, attaches the results adapter to the list, and reports the list's measured height to
 * the adapter after each layout. It then starts observing the view model. The dropdown must exist
 * before the observers are registered, because the type-selection observers show and dismiss it.
 * Results reach the adapter through the static setSearchResults, which skips null results, a null
 * list and a list without an adapter.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionSearchBinding;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class TimetableSubscriptionSearchFragment extends BaseFragment<TimetableSubscriptionSearchBinding, TimetableSubscriptionSearchViewModel> {

    private TimetableSubscriptionSearchAdapter adapter;
    private DropdownDialog<String> dropdownDialog;

    public static void setSearchResults(final RecyclerViewWithTransparentHeader rv, List<SearchResult> result) {
        if (result == null || rv == null || rv.getAdapter() == null) return;
        // The cast expects the adapter set in setupRecyclerView; any other adapter type would
        // throw here.
        TimetableSubscriptionSearchAdapter adapter = (TimetableSubscriptionSearchAdapter) rv.getAdapter();
        adapter.setResults(result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_subscriptions_search_fragment;
    }


    private void setupRecyclerView() {
        adapter = new TimetableSubscriptionSearchAdapter(viewModel, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void observeViewModel() {

        viewModel.typeSelectionEvent.observe(getViewLifecycleOwner(), this::showDropdownAt);
        // Any value of selectedTypeIndex closes the dropdown, including the value already held
        // when observing starts.
        viewModel.selectedTypeIndex.observe(getViewLifecycleOwner(), v -> dropdownDialog.dismiss());

        viewModel.feedbackMessage.observe(getViewLifecycleOwner(), UiUtils::showCenteredToast);
    }

    private void addHeightListener(TimetableSubscriptionSearchAdapter adapter) {
        // Runs on every layout change of the list, so headerHeight follows later resizes. It does
        // not trigger a rebind by itself.
        binding.recyclerView.addOnLayoutChangeListener((v, l, t, r, b, oL, oT, oR, oB) -> adapter.setHeaderHeight(v.getMeasuredHeight()));
    }

    private void showDropdownAt(int position) {
        dropdownDialog.setSelectedPosition(position);
        dropdownDialog.show();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Initialize dropdown dialog
        dropdownDialog = new DropdownDialog<>(getContext());
        dropdownDialog.setItems(
                viewModel.getSearchTypeNames(),
                R.layout.timetable_subscriptions_search_dropdown_dialog_list_item,
                viewModel
        );

        // setupRecyclerView must run before addHeightListener, which receives the adapter it
        // creates.
        setupRecyclerView();
        addHeightListener(adapter);
        UiUtils.applySwipeRefreshColors(binding.swipeRefreshLayout);
        UiUtils.setHideKeyboardOnTouch(v, getActivity());

        observeViewModel();
    }
}
