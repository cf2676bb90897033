// Stand-in for the Places SDK for Android, which no registry serves: the same names, no Places
// service behind them (its requests fail with "Places is not available").
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
