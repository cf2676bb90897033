package com.velsazo.mijnstucommapp.config;

import android.graphics.Color;

import com.velsazo.mijnstucommapp.models.config.Settings;
import com.velsazo.mijnstucommapp.util.ErrorReporter;

/**
 * Not a BaseConfigProvider: colors come from the global Settings, not from a module.
 */
public class ConfigProviderColors {
    private String tag = ConfigProviderColors.class.getSimpleName();
    private ErrorReporter logging;
    private Settings settings;

    /**
     * Builds a new ConfigProviderColors with the settings of the singleton ConfigHandler.
     *
     * @param errorReporter error reporting of this app
     */
    public ConfigProviderColors(ErrorReporter errorReporter) {
        // The singleton is used here. The second constructor takes a handler instead.
        ConfigHandler configHandler = ConfigHandler.getInstance();
        logging = errorReporter;
        if (configHandler != null) {
            settings = configHandler.getSettings();
        } else {
            // settings stays null on this path.
            logging.report(tag + "_ConfigProviderColors() - configHandler == null", new NullPointerException());
        }
    }

    /**
     * @return the color of the BottomNavigationMenuItem icons. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getBottomNavigationMenuItemIconColor() {
        // parseColor returns a packed ARGB int. A null or empty string reaches the fallback below,
        // and a malformed one gets the same fallback in parseColor.
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("BottomNavigationMenuItemIconColor", color);
        }
        // 0 is ARGB 0x00000000, which is fully transparent.
        return logExceptionAndReturnZero("BottomNavigationMenuItemIconColor", color);
    }

    /**
     * @return the color of the background of the CustomHeader. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getCustomHeaderBackgroundColor() {
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("CustomHeaderBackgroundColor", color);
        }
        return logExceptionAndReturnZero("CustomHeaderBackgroundColor", color);
    }

    /**
     * @return the color of the DemoLoginCard title text. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getDemoLoginCardTitleColor() {
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("DemoLoginCardTitleColor", color);
        }
        return logExceptionAndReturnZero("DemoLoginCardTitleColor", color);
    }

    /**
     * @return the color of the background of the DialogHelper. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getDialogHelperBackgroundColor() {
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("DialogHelperBackgroundColor", color);
        }
        return logExceptionAndReturnZero("DialogHelperBackgroundColor", color);
    }

    /**
     * @return the color of the FAQ button. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getFAQButtonColor() {
        // FAQ, icon, launch, login background and toolbar text each read their own setting. The
        // remaining getters all share colorPrimary.
        String color = settings.getColorBtnFaq();
        if (color != null && !color.isEmpty()) {
            return parseColor("FAQButtonColor", color);
        }
        return logExceptionAndReturnZero("FAQButtonColor", color);
    }

    /**
     * @return the color of the icons. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error.
     */
    public int getIconColor() {
        String color = settings.getColorSecondary();
        if (color != null && !color.isEmpty()) {
            return parseColor("IconColor", color);
        }
        return logExceptionAndReturnZero("IconColor", color);
    }

    /**
     * @return the color of the background of the LaunchScreen. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getLaunchScreenColor() {
        String color = settings.getColorLaunchScreen();
        if (color != null && !color.isEmpty()) {
            return parseColor("LaunchScreenColor", color);
        }
        return logExceptionAndReturnZero("LaunchScreenColor", color);
    }

    /**
     * @return the color of the background of the Login screen. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getLoginBackgroundColor() {
        String color = settings.getColorBackgroundLogin();
        if (color != null && !color.isEmpty()) {
            return parseColor("LoginBackgroundColor", color);
        }
        return logExceptionAndReturnZero("LoginBackgroundColor", color);
    }

    /**
     * @return the fallback color of the LoginButton. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error.
     */
    public int getLoginButtonFallbackColor() {
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("LoginButtonFallbackColor", color);
        }
        return logExceptionAndReturnZero("LoginButtonFallbackColor", color);
    }

    /**
     * @return the color of the page index indicator. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getPageIndexIndicatorColor() {
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("PageIndexIndicatorColor", color);
        }
        return logExceptionAndReturnZero("PageIndexIndicatorColor", color);
    }

    /**
     * @return the color of the background color of the RefreshLayout. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getSwipeToRefreshIndicatorColor() {
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("SwipeToRefreshIndicatorColor", color);
        }
        return logExceptionAndReturnZero("SwipeToRefreshIndicatorColor", color);
    }

    /**
     * @return the color of the background color of the TabsIndicator. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getTabIndexIndicatorColor() {
        String color = settings.getColorPrimary();
        if (color != null && !color.isEmpty()) {
            return parseColor("TabIndexIndicatorColor", color);
        }
        return logExceptionAndReturnZero("TabIndexIndicatorColor", color);
    }

    /**
     * @return the color of toolbar text. Return transparent if parsing the
     * color has failed. In case parsing the color has failed, this function will log the error and
     * the color that caused the error
     */
    public int getToolbarTextColor() {
        String color = settings.getColorToolbarText();
        if (color != null && !color.isEmpty()) {
            return parseColor("ToolbarTextColor", color);
        }
        return logExceptionAndReturnZero("ToolbarTextColor", color);
    }

    /**
     * This function will report the given color that could not be parsed and will return a 0(Transparent) for the given color.
     *
     * @param color the name of the color that was requested
     * @param value the value of the color that failed to be parsed
     * @return this will always be zero (Transparent).
     */
    private int logExceptionAndReturnZero(String color, String value) {
        // The message names the getter and the raw value. Example:
        // "ConfigProviderColors_getIconColor() - color could not be parsed, color:null".
        String error = tag + "_get" + color + "() - color could not be parsed, color:" + value;
        logging.report(error, new IllegalStateException());
        // The caller receives transparent, so the element is drawn invisible instead of crashing.
        return 0;
    }

    /**
     * @return the parsed color, or the logged transparent fallback when it cannot be parsed
     */
    private int parseColor(String color, String value) {
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return logExceptionAndReturnZero(color, value);
        }
    }

    /**
     * Builds a new ConfigProviderColors with a provided configHandler.
     *
     * @param errorReporter error reporting of this app
     * @param configHandler the handler that contains the config
     */
    public ConfigProviderColors(ErrorReporter errorReporter, ConfigHandler configHandler) {
        // Same as the first constructor, but with an injected handler instead of the singleton.
        logging = errorReporter;
        if (configHandler != null) {
            settings = configHandler.getSettings();
        } else {
            // settings stays null here as well.
            logging.report(tag + "_ConfigProviderColors() - configHandler == null", new NullPointerException());
        }
    }

}
