/*
 * Shows the timetable settings screen as a list of subscriptions bound to a view model that comes
 * from a provider scoped to the hosting activity, so other screens using that provider share the
 * same subscriptions and selection. Once the view exists, it attaches a list adapter for
 * subscription rows, hands the row layout the view model, and styles the pull-to-refresh layout.
 * Each resume asks the view model to reload. The static updateSubscriptions pushes a new list into
 * whatever adapter the list already holds.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.settings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.TimetableSettingsBinding;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class TimetableSettingsFragment extends BaseFragment<TimetableSettingsBinding, TimetableSettingsViewModel> {

    /**
     * Does nothing while the list, the view or its adapter is missing, so a call made before
     * setupRecyclerView has attached an adapter is dropped. Any adapter present is cast to a
     * subscription BindingListAdapter.
     */
    public static void updateSubscriptions(RecyclerView recyclerView, List<Subscription> options) {
        if (options != null && recyclerView != null && recyclerView.getAdapter() != null) {
            ((BindingListAdapter<Subscription>) recyclerView.getAdapter()).setItems(options);
        }
    }

    private void setupRecyclerView() {
        BindingListAdapter<Subscription> adapter = new BindingListAdapter<>(R.layout.timetable_subscription_item);
        // data binding variable id for the view model
        adapter.setExtraBinding(47, viewModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected ViewModelProvider createViewModelProvider() {
        return new ViewModelProvider(getActivity()); // share it with other fragments and activity
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only on creation, because the activity-scoped view model
        // outlives this fragment's view.
        viewModel.refreshSubscriptions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_settings_fragment;
    }

}
