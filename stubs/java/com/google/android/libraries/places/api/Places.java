// Stand-in for the Places SDK for Android, which no registry serves: the same names; the client that
// createClient gives answers from the platform Geocoder (cities by name; a place id is the city's name).
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class Places {

    /**
     * The context and key are ignored and nothing is set up, unlike the SDK, which initializes
     * Places with the key.
     */
    public static void initialize(Context context, String apiKey) {
    }

    /**
     * Works without initialize, unlike the SDK, which throws IllegalStateException when Places has
     * not been initialized.
     */
    public static PlacesClient createClient(Context context) {
        Geocoder geocoder = new Geocoder(context);
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                return geocode(geocoder, request.getQuery()).onSuccessTask(addresses -> {
                    List<AutocompletePrediction> predictions = new ArrayList<>();
                    for (Address address : addresses) {
                        if (address.getLocality() != null) {
                            // The place id is the locality name, not an SDK place id, so
                            // fetchPlace geocodes that name again.
                            predictions.add(new AutocompletePrediction(address.getLocality(), address.getLocality()));
                        }
                    }
                    return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
                });
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                return geocode(geocoder, request.getPlaceId()).onSuccessTask(addresses -> addresses.isEmpty()
                        ? Tasks.forException(new IOException("No place " + request.getPlaceId()))
                        : Tasks.forResult(new FetchPlaceResponse(new Place(new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude())))));
            }
        };
    }

    private static Task<List<Address>> geocode(Geocoder geocoder, String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Tasks.call(Executors.newSingleThreadExecutor(), () -> geocoder.getFromLocationName(name, 5));
        }
        TaskCompletionSource<List<Address>> result = new TaskCompletionSource<>();
        geocoder.getFromLocationName(name, 5, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                result.trySetResult(addresses);
            }

            @Override
            public void onError(String message) {
                result.trySetException(new IOException(message));
            }
        });
        return result.getTask();
    }
}
