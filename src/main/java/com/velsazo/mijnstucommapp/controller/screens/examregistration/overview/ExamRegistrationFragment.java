/*
 * Shows the exam registration overview: a list fed by the view model's registrations, tabs that
 * switch the view model's filter, and a swipe-refresh layout. The tab listener hands the selected
 * position to the view model. The view model then reloads, and the observer pushes the new list
 * into the adapter.
 */
package com.velsazo.mijnstucommapp.controller.screens.examregistration.overview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.ExamRegistrationOverviewBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class ExamRegistrationFragment extends BaseFragment<ExamRegistrationOverviewBinding, ExamRegistrationViewModel> {

    private ExamRegistrationAdapter adapter;

    // Set-up methods

    @SuppressWarnings("ConstantConditions")
    private void observeRegistrations() {
        viewModel.getRegistrations().observe(getViewLifecycleOwner(), examRegistrations -> adapter.setItems(examRegistrations));
    }

    private void setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewModel.onTabSelected(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do nothing
            }

            // Reselecting the tab that is already current triggers no reload, so the list keeps
            // its data.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });
    }

    // Lifecycle methods

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before observeRegistrations runs, because the observer calls
        // adapter.setItems and LiveData can deliver a stored value as soon as the view becomes
        // active.
        adapter = new ExamRegistrationAdapter(viewModel, getViewLifecycleOwner());
        binding.registrationsList.setAdapter(adapter);
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);
        setupTabs();
        observeRegistrations();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_registration_fragment_overview;
    }

}
