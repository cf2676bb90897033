// Stand-in for the Places SDK for Android, which no registry serves: the same names, no Places
// service behind them (its requests fail with "Places is not available").
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private String placeId;
    private String primaryText;

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return new SpannableString(primaryText);
    }
}
