/*
 * Lazily created singleton that exposes device connectivity as a LiveData<Boolean>. Its
 * constructor observes a ConnectivityLiveData forever on the application context, so that receiver
 * stays registered for the life of the process. Each non-null state is copied into the
 * connectivity flag.
 */
package com.velsazo.mijnstucommapp.services.connectivity;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.VelsaZoApplication;

public class NetworkMonitor {
    private static NetworkMonitor instance = null;
    private final MutableLiveData<Boolean> connectivity = new MutableLiveData<>();

    private NetworkMonitor() {
        observeNetwork();
    }

    private Context getContext() {
        return VelsaZoApplication.getAppContext();
    }

    /**
     * The first call creates the instance and calls observeForever, which LiveData requires to run
     * on the main thread.
     */
    public static NetworkMonitor getInstance() {
        if (instance == null)
            instance = new NetworkMonitor();
        return instance;
    }

    private void observeNetwork() {
        new ConnectivityLiveData(getContext()).observeForever(
                networkState -> {
                    if (networkState != null) {
                        // setValue also requires the main thread, which holds because LiveData
                        // delivers observer callbacks there.
                        connectivity.setValue(networkState.isConnected());
                    }
                }
        );
    }

    public LiveData<Boolean> getConnectivity() {
        return connectivity;
    }
}
