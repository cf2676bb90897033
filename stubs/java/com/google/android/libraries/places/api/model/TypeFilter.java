// Stand-in for the Places SDK for Android, which no registry serves: the same names; the client that
// Places.createClient gives answers from the platform Geocoder, any other fails its requests.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
