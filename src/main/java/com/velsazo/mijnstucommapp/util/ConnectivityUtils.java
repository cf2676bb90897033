/*
 * Reports whether the device has an active network, treating a missing ConnectivityManager or a
 * NullPointerException from the lookup as no network.
 */
package com.velsazo.mijnstucommapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils extends BaseUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (NullPointerException e) {
            return false;
        }

        // True only means an active network exists; it does not test whether that network can
        // reach any server.
        return (activeNetworkInfo != null);
    }
}
