/*
 * Hosts the room search list. It creates a RoomsAdapter over the view model and feeds the recycler
 * view's measured height to that adapter on every layout change. It also styles the swipe-refresh
 * container and sets keyboard hiding on touch. Room lists reach the adapter through bindRooms.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.main;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.RoomAvailabilityBinding;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class RoomAvailabilityOverviewFragment extends BaseFragment<RoomAvailabilityBinding, RoomAvailabilityOverviewViewModel> {

    private RoomsAdapter roomsAdapter;

    private void observeHeaderHeight(RoomsAdapter adapter) {
        // The measured height becomes the adapter's anchorBottom, which the adapter compares the
        // last row's bottom against when sizing it.
        binding.recyclerView.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
            adapter.setAnchorBottom(view.getMeasuredHeight());
        });
    }

    /**
     * Does nothing when the view, its adapter or the list is null. Otherwise it casts the adapter
     * to RoomsAdapter and replaces its rooms.
     */
    public static void bindRooms(RecyclerViewWithTransparentHeader recyclerView, List<RoomNameAndId> rooms) {
        if (recyclerView != null && recyclerView.getAdapter() != null && rooms != null) {
            RoomsAdapter adapter = (RoomsAdapter) recyclerView.getAdapter();
            adapter.setRooms(rooms);
        }
    }

    private void setupRecyclerView() {
        roomsAdapter = new RoomsAdapter(viewModel, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(roomsAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Must follow setupRecyclerView, which creates roomsAdapter.
        observeHeaderHeight(roomsAdapter);
        UiUtils.applySwipeRefreshColors(binding.swipeRefresh);
        UiUtils.setHideKeyboardOnTouch(binding.swipeRefresh, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_availability_overview_fragment;
    }
}
