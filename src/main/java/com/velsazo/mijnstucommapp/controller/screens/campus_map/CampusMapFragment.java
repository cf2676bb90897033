/*
 * Lists all campus buildings as expandable rows in a RecyclerView. The activity-scoped view model
 * supplies the buildings and receives the clicks from the rows.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.CampusMapOverviewFragmentBinding;
import com.velsazo.studentapp.R;

/**
 * This fragment displays an overview of all buildings of the campus map
 */
public class CampusMapFragment extends BaseFragment<CampusMapOverviewFragmentBinding, CampusMapViewModel> {
    @Override protected ViewModelProvider createViewModelProvider() {
        // Sharing the activity's view model lets openBuildingDetail, called from a row, set the
        // building that the detail fragment reads.
        return new ViewModelProvider(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The building list is read once per view creation, and the adapter holds that list.
        CampusMapOverviewAdapter mapAdapter = new CampusMapOverviewAdapter(viewModel.getBuildings(), viewModel,
                getViewLifecycleOwner());

        // Turns off the list's own nested scrolling, so scrolling is left to the enclosing layout.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(mapAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.campus_map_overview_fragment;
    }
}
