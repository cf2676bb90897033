// Stand-in for the Places SDK for Android, which no registry serves: the same names, no Places
// service behind them (its requests fail with "Places is not available").
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
