/*
 * Hosts the dashboard list and its swipe-to-refresh layout. onViewCreated attaches a
 * DashboardAdapter and then observes two view model events. A refresh request makes the fragment
 * report the layout's current enabled state back to the view model, and swipeEnabled sets that
 * enabled state.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.DashboardFragmentBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

/**
 * Displays the news items, timetable events and results
 */
public class DashboardFragment extends BaseFragment<DashboardFragmentBinding, DashboardViewModel> {

    /**
     * Hands new dashboard data to the list's adapter. A null view, adapter or data leaves the list
     * unchanged.
     */
    public static void updateDashboardContent(
            RecyclerViewWithTransparentHeader view,
            DashboardInfo dashboardInfo
    ) {
        if(view == null || view.getAdapter() == null || dashboardInfo == null) {
            return;
        }

        ((DashboardAdapter) view.getAdapter()).setData(dashboardInfo);
    }

    private void observeDashboard() {
        viewModel.refreshRequest.observe(getViewLifecycleOwner(), request -> {
            // Passes the layout's current enabled state to setRefreshEnabled, which stores it and
            // then emits false on swipeEnabled, disabling the layout until publishRefreshEnabled
            // restores it.
            viewModel.setRefreshEnabled(binding.refreshLayout.isEnabled());
        });

        viewModel.swipeEnabled.observe(
                getViewLifecycleOwner(),
                binding.refreshLayout::setEnabled
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DashboardAdapter adapter = new DashboardAdapter(viewModel, getViewLifecycleOwner());

        binding.recyclerView.setAdapter(adapter);
        // Turns off the list's own nested scrolling, so scrolling is left to the enclosing layout.
        binding.recyclerView.setNestedScrollingEnabled(false);
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);

        observeDashboard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dashboard_fragment;
    }
}
