/*
 * Shows the detail screen for one talent match. When the view is created, it reads a serialized
 * Match from the fragment arguments, passes it to both the view model and the data binding, and
 * then forwards each tab selection to the view model. The view model comes from an activity-scoped
 * provider, so any screen in the same activity that requests it gets the same instance, with the
 * same match and selected tab.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.detail;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.TalentDetailBinding;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.studentapp.R;

public class TalentDetailFragment extends BaseFragment<TalentDetailBinding, TalentDetailViewModel> {

    @Override
    protected ViewModelProvider createViewModelProvider() {
        // Scoping to the activity rather than the fragment keeps the view model alive as long as
        // the host activity.
        return new ViewModelProvider(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The match is set first, so the view model has it before any tab callback or binding
        // expression reaches it.
        setPassedMatch();
        setTabListener();
    }

    private void setPassedMatch() {
        if (getArguments() != null) {
            // If the "VACANCY_ITEM" key is absent, the lookup yields null, and that null match is
            // still passed on to the view model and the binding.
            Match match = (Match) getArguments().getSerializable("VACANCY_ITEM");
            viewModel.setMatch(match);

            // bind the match and flush the pending bindings right away
            binding.setMatch(match);
            binding.executePendingBindings();
        } else {
            // A missing arguments bundle is only logged; the screen stays up with no match bound.
            String message = tag + "setPassedMatchOnBinding: getArguments == null!";
            viewModel.config.logError(message, new IllegalStateException(message));
        }
    }

    private void setTabListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's zero-based position is the value stored as the selected tab, which
                // starts at 0 in the view model.
                int tabNumber = tab.getPosition();
                viewModel.setSelectedTab(tabNumber);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_detail_fragment;
    }
}
