/*
 * Supplies configuration for the result screens from two sources. Tab types and tab titles come
 * from submodules of the results module, sorted by their ordering value. List subtitles, decimal
 * counts, detail fields and mark colors come from app resources. The color ranges are parsed once
 * in the constructor and reused by getMarkColor. Parse and lookup failures are reported to
 * CrashReporter, and a "-" or default value is used in their place.
 */
package com.velsazo.mijnstucommapp.config;

import android.graphics.Color;

import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultColorRange;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.AttributeUtils;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.DateTimeFormatUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java8.util.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConfigProviderResults extends BaseConfigProvider {


    /**
     * This list is filled once at construction. A malformed entry stops parsing, so only the
     * ranges parsed before that entry are kept.
     */
    private ArrayList<ResultColorRange> resultColorRanges;

    public ConfigProviderResults() {
        resultColorRanges = getResultColorRangesFromConfig();
    }

    @Override
    protected String getModuleName() {
        return "module_results";
    }

    public String[] getResultTypes() {
        String[] resultTypes = new String[0];

        if (module != null) {
            // Copying into a new ArrayList keeps the sort from reordering the module's own array,
            // which a list from Arrays.asList would write through to.
            final ArrayList<Module> resultSubModules = new ArrayList<>(Arrays.asList(module.getModules()));
            // Ascending by ordering. Collections.sort is stable, so equal ordering values keep
            // their config order.
            Collections.sort(resultSubModules, (o1, o2) -> Integer.compare(o1.getOrdering(), o2.getOrdering()));

            if (!resultSubModules.isEmpty()) {
                // The array has one slot per submodule, and a slot stays null when that submodule
                // has no "type" attribute. Example: A has type "x", B has no type and C has type
                // "y". This gives ["x", null, "y"], while getTabNames gives only two titles, so
                // indexes in the two results can differ.
                resultTypes = new String[resultSubModules.size()];
                for (int i = 0; i < resultSubModules.size(); i++) {
                    if (resultSubModules.get(i).getAttributes().containsKey("type")) {
                        resultTypes[i] = AttributeUtils.getValueWithVisibility(resultSubModules.get(i), "type");
                    }
                }
            }
        }
        return resultTypes;
    }

    public List<String> getTabNames() {
        List<String> tabNames = new ArrayList<>();

        if (module != null) {
            final ArrayList<Module> resultSubModules = new ArrayList<>(Arrays.asList(module.getModules()));
            Collections.sort(resultSubModules, (o1, o2) -> Integer.compare(o1.getOrdering(), o2.getOrdering()));


            if (!resultSubModules.isEmpty()) {
                for (int i = 0; i < resultSubModules.size(); i++) {
                    if (resultSubModules.get(i).getAttributes().containsKey("type")) {
                        String value = AttributeUtils.getValueWithVisibility(resultSubModules.get(i), "type");

                        // A submodule whose type resolves to an empty string gets no tab, although
                        // getResultTypes still keeps that empty string.
                        if (!value.isEmpty()) {
                            String name = resultSubModules.get(i).getName();
                            String tabTitle = getTabNameForResourceString(name);
                            tabNames.add(tabTitle);
                        }
                    }
                }
            }
        }

        return tabNames;
    }

    /**
     * Falls back to the R.string.unknown text when no string resource is named after the
     * submodule. Both branches assign a value, so the initial "" is never returned.
     */
    private String getTabNameForResourceString(String name) {
        String tabTitle = "";
        int resourceId = AndroidUtil.getResourceIdOrLog(name, R.string.class);
        if (resourceId != 0) {
            tabTitle = ResourcesUtils.getString(resourceId);
        }
        else {
            tabTitle = ResourcesUtils.getString(R.string.unknown);
        }
        return tabTitle;
    }

    /**
     * Position indexes the listview_result_visibility array, and each entry names the Result field
     * to show. The name and course-code cases fall back to "-" only when the value is absent. The
     * mark, test and type cases also fall back to "-" when the value is an empty string.
     */
    public String getTextForListItemSubtitleOnPosition(int position, Result result) {
        final String defaultFieldTextToShow = "-";
        //returns null if the list item subtitle should be empty
        String listItemField = getListItemDisplayedFieldForPosition(position);
        if (listItemField == null) {
            return null;
        }

        switch (listItemField) {
            case "listview_show_long_name":
                String longName =  defaultFieldTextToShow;
                if (result.getLongName().isPresent()) {
                    longName = result.getLongName().get();
                }
                return longName;
            case "listview_show_short_name":
                String shortName = defaultFieldTextToShow;
                if (result.getShortName().isPresent()) {
                    shortName = result.getShortName().get();
                }
                return shortName;

            case "listview_show_course_code":
                String courseCode = defaultFieldTextToShow;
                if (result.getCourseCode().isPresent()) {
                    courseCode = result.getCourseCode().get();
                }
                return courseCode;

            case "listview_show_mark":
                String mark = defaultFieldTextToShow;
                if (isPresentAndNotEmpty(result.getMark())) {
                    mark = result.getMark().get();
                }
                return mark;

            case "listview_show_test":
                String test = defaultFieldTextToShow;
                if (isPresentAndNotEmpty(result.getTest())) {
                    test = result.getTest().get();
                }
                return test;

            case "listview_show_test_type":
                String testType = defaultFieldTextToShow;
                if (isPresentAndNotEmpty(result.getType())) {
                    testType = result.getType().get();
                }
                return testType;

            case "listview_show_mutation_date":
                Optional<String> mutationDate = result.getMutationDate();
                return getStringForShowingMutationDate(mutationDate);
            default:
                // An unrecognised key from the resource is logged as an error, and the row shows
                // "-" instead of failing.
                String errorDescription = baseConfigTag
                        + "_getTextForListItemSubtitleOnPosition: Unexpected key from config for field to display: "
                        + listItemField;
                CrashReporter.logError(errorDescription, new IllegalStateException(errorDescription));
                return defaultFieldTextToShow;
        }
    }

    private boolean isPresentAndNotEmpty(Optional<String> result) {
        return (result.isPresent() && !result.get().isEmpty());
    }

    /**
     * Formats an ISO date string as dd-MM-yyyy. An absent date, or any exception while formatting,
     * yields "-", and the exception case is also reported to CrashReporter.
     */
    private String getStringForShowingMutationDate(Optional<String> mutationDate) {
        String formattedDate = "-";
        if (mutationDate.isPresent()) {
            String dateFormat = "dd-MM-yyyy";
            try {
                formattedDate = DateTimeFormatUtils.formatIsoString(mutationDate.get(), dateFormat);
            }
            catch (Exception e) {
                String errorDescription = baseConfigTag
                        + "_getTextForListItemSubtitleOnPosition: Could not convert result mutation date ("
                        + mutationDate + ") to date string";
                CrashReporter.logError(errorDescription, new IllegalStateException(errorDescription));
            }
        }
        return formattedDate;

    }

    /**
     * Example: with three configured fields, positions 0 to 2 return an entry and position 3
     * returns null. hasTextForListItemSubtitleOnPosition relies on that null.
     */
    private String getListItemDisplayedFieldForPosition(int position) {
        String[] fieldsToShow = ResourcesUtils.getStringArray(R.array.listview_result_visibility);
        if (fieldsToShow.length > position) {
            return fieldsToShow[position];
        } else {
            return null;
        }
    }

    public int getNumberOfDecimalsInResults() {
        return ResourcesUtils.getInteger(R.integer.results_rounded_number_of_decimals);
    }

    public int getNumberOfDecimalsInEuropeanCredits() {
        return ResourcesUtils.getInteger(R.integer.results_european_credits_number_of_decimals);
    }

    public int getNumberOfDecimalsInWeight() {
        return ResourcesUtils.getInteger(R.integer.results_weight_number_of_decimals);
    }

    /**
     * Ranges are tried in resource order and the first match wins. If no range matches, or the
     * parsed list is empty, ResultColorRange.getDefaultColor() is returned.
     */
    public int getMarkColor(String mark) {
        for (ResultColorRange range : resultColorRanges) {
            if (range.matches(mark)) {
                return range.getColorId();
            }
        }
        return ResultColorRange.getDefaultColor();
    }

    private String[] getResultColorRangesStringFromConfig() {
        return ResourcesUtils.getStringArray(R.array.result_color_ranges_map);
    }

    private ArrayList<ResultColorRange> getResultColorRangesFromConfig() {
        ArrayList<ResultColorRange> listResultColorRanges = new ArrayList<>();
        String[] colorRangesStringFromConfig = getResultColorRangesStringFromConfig();

        try {
            for (String resultRangeString : colorRangesStringFromConfig) {
                // Each entry has the form mark|values|color, with the values separated by commas.
                // The split limit of 3 leaves any further "|" inside the color part. A missing
                // part throws an index exception and Color.parseColor throws on an unknown color.
                // Both are caught below, which also skips all remaining entries.
                String[] parts = resultRangeString.split("\\|", 3);
                String mark = parts[0];
                String allowedValuesString = parts[1];
                String color = parts[2];
                String[] allowedValues = allowedValuesString.split(",");

                ResultColorRange resultColorRange = new ResultColorRange();
                resultColorRange.setColorId(Color.parseColor(color));
                resultColorRange.setNumberRange(mark);
                resultColorRange.setAllowedValues(allowedValues);
                listResultColorRanges.add(resultColorRange);
            }
        } catch (Exception e) {
            String errorDescription = baseConfigTag
                    + "_getResultColorRangesFromConfig: Unable to parse string from config.xml into "
                    + "ResultColorRange list. Inspection required!!"
                    + "resultColorRangesStringFromConfig=" + Arrays.toString(colorRangesStringFromConfig);
            CrashReporter.logError(errorDescription, new Throwable(e));
        }

        return listResultColorRanges;
    }

    public boolean hasTextForListItemSubtitleOnPosition(int configPosition) {
        return getListItemDisplayedFieldForPosition(configPosition) != null;
    }

    public List<String> getRequestedDetailScreenFields() {
        String[] presenterFields = ResourcesUtils.getStringArray(R.array.result_presenter_visibility);
        // Returns a fixed-size list backed by the resource array.
        return Arrays.asList(presenterFields);
    }

    public boolean shouldShowLecturersCard() {
        // This reads module_results through ConfigHandler by name rather than through the
        // inherited module field, and defaults to true.
        return AttributeUtils.getBooleanWithTrueDefault(
                ConfigHandler.getInstance().getModule("module_results"),
                "show_lecturers"
        );
    }
}
