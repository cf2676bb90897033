/*
 * Header row of the lecturer overview list that builds tabs from the view model, keeps the tab
 * strip and search field in step with the selected tab, and refreshes on the keyboard's search
 * action. A tab tap goes to viewModel.selectTab. The view model's selected-tab LiveData then comes
 * back to onTabSelected, which selects that tab and empties the search field. Tabs are added
 * before the observer is registered so that an index delivered by LiveData can find its tab.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.databinding.LecturerOverviewBinding;

import java.util.List;

class TabsViewHolder extends RecyclerView.ViewHolder
{
    private final LecturerOverviewBinding binding;
    private final LecturerOverviewViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    public TabsViewHolder(LecturerOverviewBinding binding, LecturerOverviewViewModel viewModel, LifecycleOwner lifecycleOwner)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        // Needed for any LiveData used in the layout's binding expressions to update.
        this.binding.setLifecycleOwner(lifecycleOwner);

        addTabs(viewModel.getTabIds());
        observeSelectedTab();
        setupSearchAction();
    }

    private void onTabSelected(int selectedTabIndex)
    {
        selectTab(selectedTabIndex);
        // Every selection change, including one started by a tap, empties and unfocuses the search
        // field.
        clearSearch();
    }

    private void clearSearch()
    {
        binding.searchField.setText("");
        binding.searchField.clearFocus();
    }

    private void selectTab(int selectedTabIndex)
    {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedTabIndex);
        // getTabAt returns null for an index outside the added tabs, for example when only one tab
        // exists; the select is then skipped.
        if (tab != null)
        {
            // For an already selected tab, TabLayout reports a reselect, whose handler is empty,
            // so the round trip from tap to LiveData does not loop.
            tab.select();
        }
    }

    private void observeSelectedTab()
    {
        viewModel.getSelectedTab().observe(lifecycleOwner, this::onTabSelected);
    }

    private void setupSearchAction()
    {
        binding.searchField.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                viewModel.refresh();
                // Returning true consumes the search action; other actions return false and keep
                // the keyboard's default handling.
                return true;
            }
            return false;
        });
    }

    private void addTabs(List<Integer> tabIds)
    {
        for (Integer tabId : tabIds)
        {
            // Entries are string resource ids; 0 is skipped because it names no resource.
            if (tabId != 0)
            {
                String title = binding.tabLayout.getContext().getResources().getString(tabId);
                TabLayout.Tab fullTab = binding.tabLayout.newTab();
                fullTab.setText(title);
                binding.tabLayout.addTab(fullTab);
            }
        }

        // With a single tab there is nothing to switch to, so no listener reports selections to
        // the view model.
        if (binding.tabLayout.getTabCount() > 1)
        {
            addTabListener();
        }
    }

    private void addTabListener()
    {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                int tabPosition = tab.getPosition();
                viewModel.selectTab(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
    }
}
