/*
 * Turns the dark-mode setting into AppCompat's app-wide night mode and reports whether the app
 * currently shows dark. applyTheme checks the ConfigProviderDarkMode flag and, when it allows dark
 * mode, reads the user's stored theme key and maps it to a night mode. isDarkModeActive reads that
 * night mode back and, for the battery and system modes, resolves it against power saving or the
 * system configuration. The ThemeMode keys are the values the stored setting is compared against.
 */
package com.velsazo.mijnstucommapp.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager

import androidx.appcompat.app.AppCompatDelegate

import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode
import com.velsazo.mijnstucommapp.repository.SettingsRepository
import com.velsazo.studentapp.R

class ThemeManager {

    companion object Helper {
        /**
         * Each mode has a numeric code, a key matching the stored setting value, and a string
         * resource for its title.
         */
        enum class ThemeMode(private val code: Int, private val key: String, private val titleResId: Int) {
            LIGHT_THEME(0, "light_theme", R.string.settings_dark_mode_dialog_light),
            DARK_THEME(1, "dark_theme", R.string.settings_dark_mode_dialog_dark),
            AUTO_BATTERY(2, "auto_battery", R.string.settings_dark_mode_dialog_battery),
            FOLLOW_SYSTEM(3, "follow_system", R.string.settings_dark_mode_dialog_system);

            fun getTitleResId(): Int {
                return titleResId
            }

            fun getCode(): Int {
                return code
            }

            fun getKey(): String {
                return key
            }
        }

        /**
         * Apply the theme configured in the settings
         */
        @JvmStatic
        fun applyTheme() {
            applyThemeFromPreferences()
        }

        /**
         * Check if dark mode is currently active
         *
         * @return true if dark mode is active, false otherwise
         */
        @SuppressLint("SwitchIntDef")
        @JvmStatic
        fun isDarkModeActive(): Boolean {
            return resolveDarkModeActive()
        }

        /**
         * Apply the specified theme type
         */
        private fun applyThemeType(themeType: String) {
            // Any key that matches no mode, such as a missing or misspelled setting, falls back to
            // light.
            when (themeType) {
                ThemeMode.LIGHT_THEME.getKey() -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                ThemeMode.DARK_THEME.getKey() -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                ThemeMode.FOLLOW_SYSTEM.getKey() -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                ThemeMode.AUTO_BATTERY.getKey() -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        /**
         * Read the theme setting and apply the appropriate theme
         */
        private fun applyThemeFromPreferences() {
            val providerDarkMode = ConfigProviderDarkMode(ErrorReporter.instance)
            // When this configuration disables dark mode, light is forced whatever the user
            // picked.
            if (providerDarkMode.isDarkModeEnabled()) {
                val selectedThemeType = SettingsRepository.getStringSetting("dark_mode_theme_type")
                applyThemeType(selectedThemeType)
            } else {
                applyThemeType(ThemeMode.LIGHT_THEME.getKey())
            }
        }

        /**
         * Check if dark mode is currently active based on the current app theme configuration
         */
        @SuppressLint("SwitchIntDef")
        private fun resolveDarkModeActive(): Boolean {
            // This is the mode last set through setDefaultNightMode, not what is on screen; before
            // applyTheme runs, it is unspecified and so yields false.
            val mode = AppCompatDelegate.getDefaultNightMode()
            when (mode) {
                AppCompatDelegate.MODE_NIGHT_YES -> return true
                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> {
                    val powerManager = BaseUtils.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
                    // On older versions, the auto-battery case falls through to the final false.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        return powerManager.isPowerSaveMode
                    }
                }
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                    val resources = BaseUtils.getContext().resources
                    // The mask keeps only the night bits: a uiMode of 0x21 (normal type, night
                    // yes) masks to 0x20 and gives true.
                    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                }
                else -> return false
            }

            return false
        }
    }
}
