package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

/**
 * This class is a implementation of the BaseConfigProvider and contains all necessary information
 * to support the configuration info for Attendance module.
 */
public class ConfigProviderAttendance extends BaseConfigProvider {
    /**
     * Numeric codes used to tell the two kinds of absence apart.
     */
    public static final int TYPE_AUTHORIZED = 1;
    public static final int TYPE_UNAUTHORIZED = 2;

    /**
     * @return The number of decimals that should be shown for the attended hours.
     */
    public static int getNumberOfDecimalsInAttendedHours() {
        // Taken from app resources rather than the remote config, so it cannot change without a
        // new build.
        return ResourcesUtils.getInteger(R.integer.attendance_attended_hours_number_of_decimals);
    }

    /**
     * @return The number of decimals that should be shown for the provided hours.
     */
    public static int getNumberOfDecimalsInProvidedHours() {
        return ResourcesUtils.getInteger(R.integer.attendance_provided_hours_number_of_decimals);
    }


    /**
     * This function should return whether the end date is enabled or not. This information will be
     * retrieved from the configuration.
     * @return true if the end date is enabled, otherwise false.
     */
    public boolean isEndDateEnabledInTimeNotation() {
        return checkModuleAttributeVisibilityDefaultFalse("enable_end_date");
    }

    /**
     * This function should return whether the start date is enabled or not. This information will be
     * retrieved from the configuration.
     * @return true if the start date is enabled, otherwise false.
     */
    public boolean isStartDateEnabledInTimeNotation() {
        return checkModuleAttributeVisibilityDefaultFalse("enable_start_date");
    }

    /**
     * This function should return whether the time in the time notation is enabled or disabled. This information will be
     * retrieved from the configuration.
     * @return true if the time is enabled, otherwise false.
     */
    public boolean isTimeEnabledInTimeNotation() {
        boolean enableTime = checkModuleAttributeVisibilityDefaultFalse("enable_time");
        boolean enableStartTime = checkModuleAttributeVisibilityDefaultFalse("enable_start_time");
        boolean enableEndTime = checkModuleAttributeVisibilityDefaultFalse("enable_end_time");

        //If the values of the time-attributes are not equal and the start or end time is enabled
        //this is not intentional
        if ((enableEndTime != enableStartTime || enableTime != enableEndTime) && (enableEndTime || enableStartTime)) {
            String error = baseConfigTag + "_isTimeEnabledInTimeNotation: Incorrect external config - attendance time properties not equal";
            CrashReporter.logError(error, new IllegalStateException(error));
        }

        // Any one flag turns the time on, even in the mismatched case that was just logged.
        // Example: start true, end false gives true.
        return enableTime || enableEndTime || enableStartTime;
    }

    /**
     * This function can be used to decide if the the Attendance Data Explanation must be shown.
     *
     * @return This function first retrieves the Attendance Data Explanation from the string
     * resources. If a non-empty String is found it returns true, else it returns false.
     */
    public boolean shouldShowAttendanceDataExplanation() {
        // An empty resource string is how a build hides the explanation.
        return !ResourcesUtils.getString2(R.string.attendance_data_explanation).isEmpty();
    }

    /**
     * This function can be used to decide whether the attendance disclaimer must be shown.
     * It will retrieve this value from the configuration file. If the Attribute is not found
     * the disclaimer will not be shown.
     *
     * @return the visibility of the disclaimer
     */
    public boolean shouldShowAttendanceDisclaimer() {
        return checkModuleAttributeVisibilityDefaultFalse("has_disclaimer");
    }

    /**
     * This function can be used to retrieve the visibility of the recent absences.
     * If this Attribute is found and true, the details are shown.
     * @return True if the details are shown. False if the Attribute was false or false if it
     * was not provided in the configuration file.
     */
    public boolean shouldShowRecentAbsencesInfo() {
        // Off unless the config explicitly enables the detail list.
        return checkModuleAttributeVisibilityDefaultFalse("enable_detail_list");
    }

    @Override
    protected String getModuleName() {
        return "module_attendance";
    }
}
