/*
 * Turns the dark-mode colour strings of a configuration module into Android colour ints. Each
 * public getter reads one attribute with the base class's visibility-checked lookup on the
 * inherited module. A null or empty value goes straight to the error helper; any other value goes
 * through parseColor. Every failure is reported to the ErrorReporter and yields 0. The second
 * constructor hands a ConfigHandler to the base class, while the first leaves the base class to
 * its default constructor.
 */
package com.velsazo.mijnstucommapp.config;

import android.graphics.Color;

import com.velsazo.mijnstucommapp.util.ErrorReporter;

public class ConfigProviderDarkMode extends BaseConfigProvider {

    /**
     * Receives every colour failure and is called without a null check, so both constructors need
     * a non-null reporter.
     */
    private ErrorReporter logging;

    public ConfigProviderDarkMode(ErrorReporter errorReporter) {
        logging = errorReporter;
    }

    public ConfigProviderDarkMode(ErrorReporter errorReporter, ConfigHandler configHandler) {
        super(configHandler);
        logging = errorReporter;
    }

    @Override protected String getModuleName() {
        return "module_dark_mode";
    }

    public int getBottomNavigationItemIconColor() {
        // The first argument is the configuration key, and the label passed to the helpers only
        // names the getter in the error message.
        String colorString = getStringOfModuleAttributeWithVisibilityCheck("dark_mode_color_bottom_navigation_menu_item", module);
        if (colorString == null || colorString.isEmpty()) {
            return logExceptionAndReturnZero("BottomNavigationItemIconColor", colorString);
        }
        // Null and empty strings are intercepted here, and a malformed string in parseColor.
        return parseColor("BottomNavigationItemIconColor", colorString);
    }

    public int getIconColor() {
        String colorString = getStringOfModuleAttributeWithVisibilityCheck("dark_mode_color_icon", module);
        if (colorString == null || colorString.isEmpty()) {
            return logExceptionAndReturnZero("IconColor", colorString);
        }
        return parseColor("IconColor", colorString);
    }

    public int getTabIndexIndicatorColor() {
        String colorString = getStringOfModuleAttributeWithVisibilityCheck("dark_mode_color_tab_index_indicator", module);
        if (colorString == null || colorString.isEmpty()) {
            return logExceptionAndReturnZero("TabIndexIndicatorColor", colorString);
        }
        return parseColor("TabIndexIndicatorColor", colorString);
    }

    public int getPageIndexIndicatorColor() {
        String colorString = getStringOfModuleAttributeWithVisibilityCheck("dark_mode_color_page_index_indicator", module);
        if (colorString == null || colorString.isEmpty()) {
            return logExceptionAndReturnZero("PageIndexIndicatorColor", colorString);
        }
        return parseColor("PageIndexIndicatorColor", colorString);
    }

    public int getSwipeToRefreshColor() {
        String colorString = getStringOfModuleAttributeWithVisibilityCheck("dark_mode_color_swipe_to_refresh_indicator", module);
        if (colorString == null || colorString.isEmpty()) {
            return logExceptionAndReturnZero("SwipeToRefreshColor", colorString);
        }
        return parseColor("SwipeToRefreshColor", colorString);
    }

    public int getDialogBackgroundColor() {
        String colorString = getStringOfModuleAttributeWithVisibilityCheck("dark_mode_color_survey_dialog_header", module);
        if (colorString == null || colorString.isEmpty()) {
            return logExceptionAndReturnZero("DialogBackgroundColor", colorString);
        }
        return parseColor("DialogBackgroundColor", colorString);
    }

    public int getCustomHeaderTextColor() {
        String colorString = getStringOfModuleAttributeWithVisibilityCheck("dark_mode_color_custom_header_text", module);
        if (colorString == null || colorString.isEmpty()) {
            return logExceptionAndReturnZero("CustomHeaderTextColor", colorString);
        }
        return parseColor("CustomHeaderTextColor", colorString);
    }

    /**
     * Dark mode counts as enabled whenever the module exists, whatever its attributes hold.
     */
    public boolean isDarkModeEnabled() {
        return module != null;
    }

    /**
     * @return the parsed colour, or the logged 0 when it cannot be parsed
     */
    private int parseColor(String colorAttribute, String rawColor) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
        // 0xFFFF0000; an unknown format throws IllegalArgumentException, which is reported here.
        try {
            return Color.parseColor(rawColor);
        } catch (IllegalArgumentException e) {
            return logExceptionAndReturnZero(colorAttribute, rawColor);
        }
    }

    private int logExceptionAndReturnZero(String colorAttribute, String rawColor) {
        // For a null icon colour this builds baseConfigTag + "_getIconColor() - color could not be
        // parsed, color:null".
        String errorMsg = baseConfigTag + "_get" + colorAttribute + "() - color could not be parsed, color:" + rawColor;
        // The new exception is never thrown; it only gives the report a stack trace. The returned
        // 0 equals what "#00000000" parses to, so callers cannot tell a failure from a configured
        // fully transparent colour.
        logging.report(errorMsg, new IllegalStateException());
        return 0;
    }

}
