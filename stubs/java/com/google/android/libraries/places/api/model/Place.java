// Stand-in for the Places SDK for Android, which no registry serves: the same names; the client that
// Places.createClient gives answers from the platform Geocoder, any other fails its requests.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        LAT_LNG
    }

    private LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
