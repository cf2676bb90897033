package com.velsazo.mijnstucommapp.data.network.factory;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;
import com.velsazo.mijnstucommapp.serializers.TimetableWizardItemDeserializer;

/**
 * Creates the Gson instance used by the API clients, with the custom deserializers registered.
 */
public final class GsonFactory {

    /**
     * Builds a new Gson on each call, so clients share no instance.
     */
    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // The Z is a literal in the pattern, so dates with any other offset text fail to parse.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        // Custom deserializers
        gsonBuilder.registerTypeAdapter(TimetableWizardItem.class, new TimetableWizardItemDeserializer());

        return gsonBuilder.create();
    }
}
