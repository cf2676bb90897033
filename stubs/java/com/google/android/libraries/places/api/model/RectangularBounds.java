// Stand-in for the Places SDK for Android, which no registry serves: the same names; the client that
// Places.createClient gives answers from the platform Geocoder, any other fails its requests.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {

    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds();
    }
}
