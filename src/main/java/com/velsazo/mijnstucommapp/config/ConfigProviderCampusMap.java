/*
 * Reads the campus map JSON text from bundled assets through FileLocalStorage and parses it with
 * Gson into a list of Building objects, anew on each call.
 */
package com.velsazo.mijnstucommapp.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;

import java.lang.reflect.Type;
import java.util.List;

public class ConfigProviderCampusMap extends BaseConfigProvider {

    public List<Building> getBuildings() {
        final Gson gson = new Gson();

        final String array = FileLocalStorage.getInstance().getCampusMapStringFromAssets();

        // The anonymous TypeToken subclass keeps the List<Building> element type that erasure
        // would otherwise drop.
        final Type listType = new TypeToken<List<Building>>() {
        }.getType();
        return gson.fromJson(array, listType);
    }

    @Override
    protected String getModuleName() {
        return "module_campus_map";
    }
}
