/*
 * Gathers study-progress display settings from two sources. Decimal counts come from integer app
 * resources and cannot change with the config. Feature switches come from attributes of the
 * module_study_progress module, and every switch defaults to shown except the center image.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class ConfigProviderStudyProgress extends BaseConfigProvider {

    public int getAmountOfDecimals() {
        return ResourcesUtils.getInteger(R.integer.study_progress_detail_result_number_of_decimals);
    }

    public boolean showAllResultsButton() {
        return checkModuleAttributeVisibilityDefaultTrue("has_button_all_results");
    }

    public boolean shouldDisplayStudyProgressDisclaimer() {
        return checkModuleAttributeVisibilityDefaultTrue("has_disclaimer");
    }

    public boolean shouldShowStudyProgressChart() {
        return checkModuleAttributeVisibilityDefaultTrue("has_general_charts");
    }

    public boolean shouldShowCenterImage() {
        // This is the only switch here that uses the default-false check, so the center image
        // appears only when the config turns it on.
        return checkModuleAttributeVisibilityDefaultFalse("has_center_image");
    }

    public boolean shouldShowProgressPercentageChart() {
        return checkModuleAttributeVisibilityDefaultTrue("has_percentage_charts");
    }

    public boolean shouldShowAverageResultChart() {
        return checkModuleAttributeVisibilityDefaultTrue("has_average_charts");
    }

    public int getAverageResultMaxAmountOfDecimals() {
        // The average-result limit is kept separate from getAmountOfDecimals, so averages and
        // detail results can round to different precisions.
        return ResourcesUtils.getInteger(R.integer.study_progress_average_result_max_number_of_decimals);
    }

    public int getStudyPointsAmountOfDecimals() {
        return ResourcesUtils.getInteger(R.integer.study_progress_points_max_number_of_decimals);
    }

    public int getPercentageAmountOfDecimals() {
        return ResourcesUtils.getInteger(R.integer.study_progress_percentage_number_of_decimals);
    }

    @Override
    protected String getModuleName() {
        return "module_study_progress";
    }
}
