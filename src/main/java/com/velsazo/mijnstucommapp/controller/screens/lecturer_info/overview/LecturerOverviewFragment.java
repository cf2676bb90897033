/*
 * Hosts the lecturer overview list. It creates the LecturerOverviewAdapter with the view model and
 * the view's lifecycle owner, and feeds the recycler's measured height to the adapter as the
 * transparent header height. The static submitItems pushes a letter-sectioned map into that
 * adapter; onViewCreated also applies swipe-refresh colors and hides the keyboard on touch.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.LecturerInfoFragmentOverviewBaseBinding;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;
import java.util.Map;

public class LecturerOverviewFragment extends BaseFragment<LecturerInfoFragmentOverviewBaseBinding, LecturerOverviewViewModel> {

    private void listenHeaderHeight(final LecturerOverviewAdapter adapter) {
        // This runs on every layout change, so the adapter always holds the recycler's latest
        // measured height for its last-row padding sums.
        binding.recyclerView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adapter.setHeaderHeight(view.getMeasuredHeight()));
    }

    /**
     * A null map, a null view or a missing adapter are ignored. Otherwise the adapter is cast to
     * LecturerOverviewAdapter, so this works only once setupAdapter has installed it.
     */
    public static void submitItems(RecyclerViewWithTransparentHeader recyclerView, Map<Character, List<StaffMember>> items) {
        if (items == null || recyclerView == null) {
            return;
        }
        if (recyclerView.getAdapter() == null) {
            return;
        }
        ((LecturerOverviewAdapter) recyclerView.getAdapter()).setItems(items);
    }

    private void setupAdapter() {
        // The view lifecycle owner ties the tabs card's observers to the fragment's view rather
        // than to the fragment itself.
        LecturerOverviewAdapter adapter = new LecturerOverviewAdapter(viewModel, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        listenHeaderHeight(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
        UiUtils.applySwipeRefreshColors(binding.swipeRefresh);
        UiUtils.setHideKeyboardOnTouch(binding.swipeRefresh, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lecturer_info_fragment_overview;
    }
}
