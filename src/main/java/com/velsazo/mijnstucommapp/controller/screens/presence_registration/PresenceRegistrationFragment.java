/*
 * Screen for registering presence by beacon. One broadcast receiver listens for Bluetooth and
 * location-provider changes from onCreate to onDestroy and tells the view model to refresh.
 * Monitoring runs only between onResume and onPause. Toasts and location permission requests come
 * from the view model as LiveData, and the permission answer is routed back to it.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.PresenceRegistrationBinding;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class PresenceRegistrationFragment
        extends BaseFragment<PresenceRegistrationBinding, PresenceRegistrationViewModel> {

    /**
     * Both intent filters deliver to this one receiver, so every Bluetooth or location toggle
     * leads to the same state refresh.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.onBluetoothStateChanged();
        }
    };

    private void requestLocationPermission() {
        requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                123);
    }

    private void observeViewModel() {
        viewModel.toastMessage.observe(getViewLifecycleOwner(), UiUtils::showCenteredToast);
        // The payload is ignored; each emission triggers one permission dialog.
        viewModel.locationPermissionRequest.observe(getViewLifecycleOwner(), nothing -> requestLocationPermission());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Check if bluetooth state changes
            IntentFilter bluetoothStateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            // Registered on the activity, not the fragment, so the receiver needs an activity at
            // onCreate and is removed again in onDestroy.
            getActivity().registerReceiver(stateReceiver, bluetoothStateFilter);

            // Check if location (provider) state changes
            IntentFilter locationStateFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            getActivity().registerReceiver(stateReceiver, locationStateFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(stateReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the view model as the beacon manager's listener, so no state updates arrive
        // while the screen is paused.
        viewModel.stopMonitoring();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only answers with request code 123, the code passed in requestLocationPermission, are
        // handled here.
        if (requestCode == 123) {
            // An empty result, such as a cancelled dialog, counts as denied.
            if ((permissions.length > 0)
                    && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                viewModel.onLocationPermissionGranted();
            } else {
                viewModel.onLocationPermissionDenied();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the listener and reloads the state on every resume, paired with
        // stopMonitoring in onPause.
        viewModel.startMonitoring();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UiUtils.applySwipeRefreshColors(binding.refreshLayout);

        observeViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.presence_registration_fragment;
    }

}
