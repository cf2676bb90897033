/*
 * A contract for views that show a result mark's color, formatted value and subtitle, each
 * computed from an optional mark or a list position together with the results config.
 */
package com.velsazo.mijnstucommapp.bindingadapters.results;

import androidx.annotation.ColorInt;

import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.models.results.Result;

import java8.util.Optional;

public interface ResultTextProvider {

    @ColorInt
    int getMarkColor(Optional<String> result, ConfigProviderResults configResultsProvider);

    String formatValue(Optional<String> result, ConfigProviderResults configResultsProvider);

    String getSubtitle(int position, Result result, ConfigProviderResults configResultsProvider);

    boolean hasSubtitle(int position, ConfigProviderResults configResultsProvider);
}
