// Stand-in for the Places SDK for Android, which no registry serves: the same names, no Places
// service behind them (its requests fail with "Places is not available").
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds();
    }
}
