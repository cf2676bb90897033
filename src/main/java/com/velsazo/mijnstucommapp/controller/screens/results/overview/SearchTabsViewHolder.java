/*
 * Builds the search-and-tabs card at the top of the results list and links it to the view model in
 * both directions. Tab taps call onTabClicked, and the observed selected tab moves the TabLayout
 * and clears the search field. The constructor wires everything once and in order: the binding's
 * lifecycle owner, tabs from the configured names, the search key action, and then the selectedTab
 * observer. That observer also receives the current value once the owner is active.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.overview;

import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.databinding.ResultsCardSearchTabsBinding;

import java.util.List;

class SearchTabsViewHolder extends RecyclerView.ViewHolder {
    private final ResultsCardSearchTabsBinding binding;
    private final ResultsOverviewViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    public SearchTabsViewHolder(ResultsCardSearchTabsBinding binding, ResultsOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

        // Without an owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(lifecycleOwner);

        addTabs(viewModel.getTabNames());
        setupSearchEditor();
        observeSelectedTab();
    }

    private void onTabChanged(int tab) {
        selectTabAt(tab);
        // Every selection change, the first delivery included, empties the search text. Selecting
        // a tab that is already selected only reaches the empty onTabReselected, so the observer
        // and the listener do not loop.
        clearSearchField();
    }

    private void clearSearchField() {
        binding.searchInput.setText("");
        binding.searchInput.clearFocus();
    }

    private void selectTabAt(int index) {
        TabLayout.Tab tab = binding.tabs.getTabAt(index);

        // An index with no tab, such as when there are fewer tabs than types, is ignored.
        if (tab != null) {
            tab.select();
        }
    }

    private void observeSelectedTab() {
        viewModel.getSelectedTab().observe(lifecycleOwner, this::onTabChanged);
    }

    private void setupSearchEditor() {
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search key; any other action returns false and is
                // handled by default.
                viewModel.refresh();
                return true;
            }
            return false;
        });
    }

    private void addTabs(List<String> tabNames) {
        // Add tabs
        for (String tabName : tabNames) {
            // Empty names get no tab.
            if (!tabName.isEmpty()) {
                TabLayout tabs = binding.tabs;
                TabLayout.Tab tab = tabs.newTab();
                tab.setText(tabName);
                tabs.addTab(tab);
            }
        }

        // With zero or one tab, no listener is added, so tab selection never reaches onTabClicked.
        if (binding.tabs.getTabCount() > 1) {
            // Bind tab listeners only when more than one tab is defined
            addTabListener();
        }
    }

    private void addTabListener() {
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewModel.onTabClicked(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }
}
