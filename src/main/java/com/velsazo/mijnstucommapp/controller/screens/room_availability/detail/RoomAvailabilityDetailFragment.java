/*
 * Shows one room's availability details. When the view is created, it sets up the list and the
 * refresh styling, observes the view model's location details and then hands over the room read
 * from the fragment arguments, which starts the load. Each new details value is written into the
 * binding and bound at once.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.detail;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.RoomAvailabilityDetailBinding;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class RoomAvailabilityDetailFragment extends BaseFragment<RoomAvailabilityDetailBinding, RoomAvailabilityDetailViewModel> {

    private void showLocationDetails(LocationDetails locationDetails) {
        binding.setLocationDetails(locationDetails);
        // Runs the pending bindings now instead of on the next frame, so the layout reflects the
        // new details in this pass.
        binding.executePendingBindings();
    }

    private void passRoomFromArguments() {
        if (getArguments() != null) {
            // The key matches the one the overview view model uses when it navigates here. A null
            // room is logged and no load starts.
            RoomNameAndId roomNameAndId = (RoomNameAndId) getArguments().getSerializable("ROOM_AVAILABILITY");
            if (roomNameAndId == null) {
                viewModel.config.logError(tag + "_setPassedItemOnViewModel roomNameAndId == null", new IllegalStateException());
                return;
            }
            viewModel.setRoom(roomNameAndId);
        }
    }

    private void observeLocationDetails() {
        viewModel.getLocationDetails().observe(getViewLifecycleOwner(), data -> showLocationDetails(data));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setAdapter(new BindingListAdapter<>(R.layout.item_generic_detail));
        binding.recyclerView.setNestedScrollingEnabled(false);
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);
        // Observing first means the mediator is already active when setRoom attaches the
        // repository source.
        observeLocationDetails();
        passRoomFromArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_availability_fragment_detail;
    }
}
