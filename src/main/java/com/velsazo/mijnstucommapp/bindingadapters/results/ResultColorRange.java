package com.velsazo.mijnstucommapp.bindingadapters.results;

import android.graphics.Color;

import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.StringUtils;
import com.velsazo.studentapp.R;

/**
 * Helper class which checks which color to show in the result view,
 * depending on the configured number range or allowed values.
 */
public class ResultColorRange {
    /**
     * With the defaults (0 to 0, both ends exclusive) no number matches until setNumberRange is
     * called.
     */
    private float minValue;
    private float maxValue;
    private boolean startInclusive;
    private boolean endInclusive;
    /**
     * Must be set before a non-numeric mark is matched, because containsValue iterates it.
     */
    private String[] allowedValues;
    private int colorId;

    /**
     * Method which checks whether the given input matches with value in the resultsSpecs
     *
     * @param resultsMarkInTextFormat value of a result
     * @return boolean whether the result is inside the given range
     */
    public boolean matches(String resultsMarkInTextFormat) {
        if (resultsMarkInTextFormat == null || resultsMarkInTextFormat.isEmpty()) {
            return false;
        }

        // Numeric marks are checked only against the range, and other marks only against the
        // allowed values.
        if (StringUtils.isFloat(resultsMarkInTextFormat)) {
            final float resultsMark = StringUtils.toFloat(resultsMarkInTextFormat);
            return isInRange(resultsMark);
        } else {
            return containsValue(resultsMarkInTextFormat);
        }
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    /**
     * Expects a format like "[5.5-10]" (both ends inclusive) or "<0-5.5>" (both exclusive). An
     * unknown bracket is reported and the previous inclusiveness is kept. The string is split at
     * the first '-', so "[-1-5]" gives an empty minimum and parseFloat throws. An empty string
     * also throws.
     */
    public void setNumberRange(String range) {
        String firstCharacter = range.substring(0, 1);
        String lastCharacter = range.substring(range.length() - 1);

        if (firstCharacter.equals("[") || firstCharacter.equals("<")) {
            startInclusive = firstCharacter.equals("[");
        } else {
            CrashReporter.logError("ResultColorRange_setNumberRange() - firstCharacter equals [ or < " + "firstCharacter: " + firstCharacter, new NumberFormatException());
        }

        if (lastCharacter.equals(">") || lastCharacter.equals("]") ) {
            endInclusive = lastCharacter.equals("]");
        } else {
            CrashReporter.logError("ResultColorRange_setNumberRange() - lastCharacter equals > or ] " + "lastCharacter: " + lastCharacter, new NumberFormatException());
        }

        String minValue = range.substring(1, range.indexOf('-'));
        String maxValue = range.substring(range.indexOf('-') + 1, range.length() - 1);

        this.minValue = Float.parseFloat(minValue);
        this.maxValue = Float.parseFloat(maxValue);
    }

    public void setAllowedValues(String[] allowedValues) {
        this.allowedValues = allowedValues;
    }

    public static int getDefaultColor() {
        // Color.parseColor throws IllegalArgumentException if the resource string is not a valid
        // color.
        return Color.parseColor(ResourcesUtils.getString(R.string.result_color_default));
    }

    /**
     * Helper method which checks whether a given value is in range of the resultsSpecs
     * I.e. the class members minValue, maxValue, startInclusive, and endInclusive
     *
     * @param value value which is being checked if it is in range or not
     * @return boolean whether the given value is inside range or not
     */
    private boolean isInRange(float value) {
        // For "[5.5-10>", 5.5 matches and 10 does not.
        boolean minOk = startInclusive ? (value >= minValue) : (value > minValue);
        boolean maxOk = endInclusive ? (value <= maxValue) : (value < maxValue);
        return (minOk && maxOk);
    }

    /**
     * Helper method which checks whether a value is inside the list of allowed values I.e. the
     * class member allowedValues. Case-insensitive.
     *
     * @param value value which is being looked up
     * @return whether the value is one of the allowed values
     */
    private boolean containsValue(String value) {
        // "pass" matches an allowed value of "PASS".
        for (String allowedValue : allowedValues) {
            if (value.equalsIgnoreCase(allowedValue)) {
                return true;
            }
        }
        return false;
    }

}
