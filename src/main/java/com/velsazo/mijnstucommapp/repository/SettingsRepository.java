/*
 * Static helpers that read and write the app's default SharedPreferences under caller-given keys.
 * Booleans default to true. String defaults come from a fixed key switch that logs an error for
 * any key it doesn't handle. Writes use apply, so they are stored asynchronously.
 */
package com.velsazo.mijnstucommapp.repository;

import android.os.Build;

import androidx.preference.PreferenceManager;

import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.util.CrashReporter;

public class SettingsRepository extends BaseRepository {

    public static boolean getBooleanSetting(String preferenceKey){
        // Any key with no stored value reads as true.
        return PreferenceManager.getDefaultSharedPreferences(VelsaZoApplication.getAppContext())
                .getBoolean(preferenceKey, true);
    }

    /**
     * Get the default value for a String preference.
     * @param preferenceKey key for the preference.
     * @return default value, or an empty string (after reporting an error) if the key has no String default.
     */
    private static String getDefaultStringSetting(String preferenceKey) {
        switch (preferenceKey) {
            // The theme default depends on the Android version: Q and later give follow_system,
            // Lollipop up to Pie give auto_battery, and older versions give light_theme.
            case "dark_mode_theme_type":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return "follow_system";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return "auto_battery";
                } else {
                    return "light_theme";
                }
            // This key falls through to default, so asking for its string default logs an error
            // and yields "".
            case "news_download_images":
            default:
                CrashReporter.logError(
                        "SettingsRepository_getDefaultStringForPreferenceKey() - preferenceKey is not defined or not used for retrieving a String value, preferenceKey: " + preferenceKey,
                        new IllegalStateException()
                );
                return "";
        }
    }

    public static String getStringSetting(String preferenceKey){
        // The default is worked out before the lookup, so an unhandled key logs an error even when
        // a value is already stored.
        String defaultValue = getDefaultStringSetting(preferenceKey);
        return PreferenceManager.getDefaultSharedPreferences(VelsaZoApplication.getAppContext())
                .getString(preferenceKey, defaultValue);
    }

    public static void setBooleanSetting(boolean preferenceValue, String preferenceKey) {
        // The argument order is value then key, the reverse of setStringSetting.
        PreferenceManager.getDefaultSharedPreferences(VelsaZoApplication.getAppContext()).edit()
                .putBoolean(preferenceKey, preferenceValue)
                .apply();
    }

    public static void setStringSetting(String preferenceKey, String preferenceValue) {
        PreferenceManager.getDefaultSharedPreferences(VelsaZoApplication.getAppContext()).edit()
                .putString(preferenceKey, preferenceValue)
                .apply();
    }

}
