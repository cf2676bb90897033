/*
 * Shows the view model's space registrations as a vertical, swipe-refreshable list of
 * check_in_list_item rows. onViewCreated builds the adapter and then feeds it from the view
 * model's LiveData list, replacing the rows on every change. Each row also gets the fragment's
 * view model, so row bindings can reach its methods for the registration they show.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in.overview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.CheckInOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

/**
 * The list of the user's check-ins, one check_in_list_item per registration.
 */
public class CheckInOverviewFragment extends BaseFragment<CheckInOverviewFragmentBinding, CheckInOverviewViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.check_in_overview_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each row inflates check_in_list_item and binds one SpaceRegistration.
        BindingListAdapter<SpaceRegistration> adapter = new BindingListAdapter<>(R.layout.check_in_list_item);
        // AbsenceFragmentBindingImpl accepts 47 as the viewModel variable id; here the same view
        // model instance is bound into every row.
        adapter.setExtraBinding(47, viewModel);
        // A RecyclerView without a layout manager lays out no rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);
        // The view's lifecycle owner stops observation when the view is destroyed. A list the view
        // model has already loaded is delivered as soon as the owner starts.
        viewModel.getSpaceRegistrations().observe(getViewLifecycleOwner(), adapter::setItems);
    }
}
