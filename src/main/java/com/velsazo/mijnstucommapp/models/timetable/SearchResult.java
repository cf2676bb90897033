package com.velsazo.mijnstucommapp.models.timetable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Read both by the app's Gson (timetable/search) and by a plain Gson (wizard results), so the
 * two-word key is named explicitly to be the same for both.
 */
@Getter
@Setter
@ToString
public class SearchResult {
    private String id;
    private String name;
    @SerializedName("has_timetable_options")
    private boolean timetableOptions;

    /**
     * True when the timetable has options to pick before it is added.
     */
    public boolean hasTimetableOptions() {
        return timetableOptions;
    }
}
