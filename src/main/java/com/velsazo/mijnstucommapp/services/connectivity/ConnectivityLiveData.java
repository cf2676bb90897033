/*
 * LiveData that reports the device's current connectivity as ConnectivityState values while it has
 * active observers. onActive registers a connectivity-change broadcast receiver on the application
 * context and onInactive unregisters it, so the two must stay paired. On each broadcast the
 * receiver re-reads the active network, using NetworkCapabilities above API 23 and NetworkInfo
 * otherwise, and publishes the result with postValue.
 */
package com.velsazo.mijnstucommapp.services.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;

class ConnectivityLiveData extends LiveData<ConnectivityState> {
    private final Context appContext;
    /**
     * A single receiver instance is kept so that the same object registered in onActive can be
     * unregistered in onInactive.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only use the NetworkInfo based check on API 23 and below
            if (cm != null && Build.VERSION.SDK_INT > 23) {
                updateWithCapabilities(cm);
            } else if (cm != null) {
                updateWithNetworkInfo(cm);
            }
        }
    };

    public ConnectivityLiveData(Context appContext) {
        this.appContext = appContext;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateWithCapabilities(ConnectivityManager cm) {
        // When there is no active network the capabilities are null and a disconnected state is
        // posted. Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transport
        // counts as Wi-Fi.
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if(nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            postValue(new ConnectivityState(ConnectivityManager.TYPE_WIFI, true));
        } else if(nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            postValue(new ConnectivityState(2, true));
        } else {
            postValue(new ConnectivityState(0, false));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void updateWithNetworkInfo(ConnectivityManager cm) {
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting already counts as connected here.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if(isConnected) {
            // A connected network of any other type matches neither case, so nothing is posted and
            // observers keep the previous value.
            switch(activeNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    postValue(new ConnectivityState(ConnectivityManager.TYPE_WIFI, isConnected));
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    postValue(new ConnectivityState(2, isConnected));
                    break;
            }
        } else {
            postValue(new ConnectivityState(0, false));
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        // The receiver lives only while there are observers; registering on the application
        // context keeps it independent of any activity.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(receiver, filter);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // LiveData calls this only after onActive, so the receiver being unregistered is always
        // the one registered there.
        appContext.unregisterReceiver(receiver);
    }
}
