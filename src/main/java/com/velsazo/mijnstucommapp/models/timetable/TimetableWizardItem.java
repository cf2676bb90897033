/*
 * Groups a title with a list of KeyValue options and a list of SearchResult results, with
 * Lombok-generated accessors.
 */
package com.velsazo.mijnstucommapp.models.timetable;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TimetableWizardItem {

    private String title;
    private ArrayList<KeyValue> options;
    private ArrayList<SearchResult> results;
}
