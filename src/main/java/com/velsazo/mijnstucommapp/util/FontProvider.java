package com.velsazo.mijnstucommapp.util;

import android.graphics.Typeface;

/**
 * The app's typefaces. The app bundles no font, so these are the system sans-serif faces.
 */
public class FontProvider {

    public static Typeface getRegularTypeface() {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    public static Typeface getBoldTypeface() {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}
