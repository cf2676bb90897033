// Stand-in for the Places SDK for Android, which no registry serves: the same names; the client that
// Places.createClient gives answers from the platform Geocoder, any other fails its requests.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FetchPlaceRequest {

    private String placeId;

    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        FetchPlaceRequest request = new FetchPlaceRequest();
        request.placeId = placeId;
        return request;
    }

    public String getPlaceId() {
        return placeId;
    }
}
