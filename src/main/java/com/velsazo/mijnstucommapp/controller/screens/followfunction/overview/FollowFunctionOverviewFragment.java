/*
 * Lists the followed devices in a RecyclerView, with a swipe-refresh layout. onViewCreated sets up
 * a BindingListAdapter whose items also receive the view model. updateDeviceList pushes a new list
 * into that adapter. Each onResume forces the view model to reload, so changes made on the add or
 * edit screens appear on return.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.overview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.FollowFunctionOverviewBinding;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class FollowFunctionOverviewFragment extends BaseFragment<FollowFunctionOverviewBinding, FollowFunctionOverviewViewModel> {

    /**
     * Does nothing until an adapter is set or when the list is null. It assumes the adapter is a
     * BindingListAdapter of ExternalDevice.
     */
    public static void updateDeviceList(RecyclerView recyclerView, List<ExternalDevice> devices) {

        if(recyclerView.getAdapter() != null && devices != null) {

            BindingListAdapter<ExternalDevice> adapter = (BindingListAdapter<ExternalDevice>) recyclerView.getAdapter();
            adapter.setItems(devices);
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.follow_function_fragment_overview;
    }

    @Override
    public void onResume() {

        super.onResume();
        // refresh calls loadDevices(true), bypassing any cached list.
        viewModel.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);

        // Each row is inflated from the person-following item layout.
        final BindingListAdapter<ExternalDevice> adapter = new BindingListAdapter<ExternalDevice>(R.layout.follow_function_person_following_item);
        // data binding variable id that receives the view model in each item
        adapter.setExtraBinding(47, viewModel);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

}
