/*
 * Static helpers that turn a result mark into a color, a formatted value or a list-item subtitle,
 * with every decision delegated to the results config. A null config falls back to the default
 * color, an empty string or false.
 */
package com.velsazo.mijnstucommapp.bindingadapters.results;

import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.util.NumberUtils;

import java8.util.Optional;

public final class ResultFormatter {

    /**
     * Uses the default color when the result or config is null or result.isPresent() is false.
     */
    public static int getResultMarkColor(ResultTextProvider display, Optional<String> result, ConfigProviderResults configProviderResults) {
        // A null Optional and an empty Optional are both treated as "no mark".
        if (result == null || !result.isPresent() ||  configProviderResults == null) {
            return ResultColorRange.getDefaultColor();
        }
        return configProviderResults.getMarkColor(result.get());
    }

    public static String formatResultValue(ResultTextProvider display, Optional<String> result, ConfigProviderResults configProvider) {
        if (result == null || !result.isPresent() || configProvider == null) {
            return "";
        }
        // The number of decimals shown comes from the config, not from the mark.
        return NumberUtils.formatNumber(result.get(), configProvider.getNumberOfDecimalsInResults());
    }

    public static boolean hasResultSubtitle(ResultTextProvider display, int position, ConfigProviderResults configProviderResults) {
        if (configProviderResults != null) {
            return configProviderResults.hasTextForListItemSubtitleOnPosition(position);
        }
        return false;
    }

    public static String getResultSubtitle(ResultTextProvider display, int position, Result value, ConfigProviderResults configProviderResults) {
        if (configProviderResults != null) {
            return configProviderResults.getTextForListItemSubtitleOnPosition(position, value);
        }
        return "";
    }
}
