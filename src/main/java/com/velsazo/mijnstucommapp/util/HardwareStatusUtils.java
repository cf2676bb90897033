/*
 * Answers three device status checks: whether a Bluetooth adapter exists and is on, whether the
 * GPS location provider is enabled, and whether coarse location permission is granted. The first
 * two return false when the adapter or the LocationManager is absent.
 */
package com.velsazo.mijnstucommapp.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public class HardwareStatusUtils extends BaseUtils {

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) BaseUtils.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is consulted, so the result is false when only network-based
        // location is switched on.
        return (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    public static boolean hasLocationPermission() {
        return (ContextCompat.checkSelfPermission(BaseUtils.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED);
    }
}
