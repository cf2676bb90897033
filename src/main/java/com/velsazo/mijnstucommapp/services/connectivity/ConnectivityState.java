/*
 * Immutable value posted by ConnectivityLiveData; NetworkMonitor reads only its connected flag.
 */
package com.velsazo.mijnstucommapp.services.connectivity;

class ConnectivityState {
    private final boolean connected;

    public ConnectivityState(int networkType, boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
