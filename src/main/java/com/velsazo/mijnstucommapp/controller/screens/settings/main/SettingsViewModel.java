/*
 * Holds the state and actions behind the settings screen. The constructor loads the configured
 * settings modules sorted by ordering and reads the stored theme into a display title. The
 * fragment and the card layouts then call the query methods to decide how each module looks, and
 * call onSettingsItemClick to act on a tap. Theme changes run in a loop: a tap on the dark mode
 * module publishes the current theme on themeChangeEvent, and setThemeType later stores the new
 * theme under dark_mode_theme_type, applies it and publishes dismissThemeDialogEvent.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.DrawableResources;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderSettings;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.SettingsRepository;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.util.ThemeManager.Helper.ThemeMode;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingsViewModel extends BaseViewModel {

    public final MutableLiveData<List<Module>> modules = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final SingleLiveEvent<ThemeManager.Helper.ThemeMode> themeChangeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> dismissThemeDialogEvent = new SingleLiveEvent<>();

    private ConfigProviderSettings configProvider = new ConfigProviderSettings();


    /**
     * Both steps run before any observer is attached, so the first observer already sees the
     * sorted list.
     */
    public SettingsViewModel() {
        sortModules();
        loadThemeType();
    }

    private ThemeManager.Helper.ThemeMode getCurrentThemeType() {
        String value = SettingsRepository.getStringSetting("dark_mode_theme_type");
        // The stored key is uppercased and matched to an enum constant name, and valueOf throws
        // IllegalArgumentException for a value that matches none.
        return ThemeMode.valueOf(value.toUpperCase());
    }


    private void sortModules() {
        // load all settings modules, sorted by their ordering
        modules.setValue(configProvider.getSettingsModules());
        if (modules.getValue() != null) {
            // Sorts in place the list already held by modules, ascending by ordering, so orderings
            // 3, 1, 2 come out as 1, 2, 3. When the provider returns null, nothing is sorted and
            // modules stays null.
            Collections.sort(modules.getValue(), (o1, o2) ->
                    Integer.compare(o1.getOrdering(), o2.getOrdering()));
        }
    }

    private void loadThemeType() {
        String value = SettingsRepository.getStringSetting("dark_mode_theme_type");
        ThemeManager.Helper.ThemeMode themeMode = ThemeMode.valueOf(value.toUpperCase());
        // Publishes the title string of the current theme through errorMessage, which
        // getErrorMessage exposes.
        errorMessage.setValue(ResourcesUtils.getString(themeMode.getTitleResId()));
    }

    /**
     * This method and openSupportUrl do nothing when no config is stored or the configured value
     * is null or empty, so the tap then has no visible effect.
     */
    private static void sendFeedbackEmail() {
        Config config = FileLocalStorage.getInstance().getConfig();
        if (config == null) {
            return;
        }
        String emailSupport = config.getSettings().getEmailSupport();
        if (emailSupport == null || emailSupport.isEmpty()) {
            return;
        }

        IntentUtils.sendEmail(emailSupport);
    }

    private static void openSupportUrl() {
        Config config = FileLocalStorage.getInstance().getConfig();
        if (config == null) {
            return;
        }
        String urlSupport = config.getSettings().getUrlSupport();
        if (urlSupport == null || urlSupport.isEmpty()) {
            return;
        }

        IntentUtils.openWebsite(urlSupport);
    }

    // Utility functions
    public int getTitleResId(String resourceName) {
        // Returns 0, which Android never uses as a resource id, for null, for empty and for the
        // literal text null; otherwise the name is looked up as a string resource.
        if (resourceName == null || resourceName.equals("null") || resourceName.isEmpty()) {
            return 0;
        }
        return AndroidUtil.getResourceIdOrLog(resourceName, R.string.class);
    }

    public int getIconResId(String resourceName) {
        if (resourceName == null || resourceName.equals("null") || resourceName.isEmpty()) {
            return 0;
        }
        // Follows the same rules as getTitleResId, but the name is looked up among
        // DrawableResources.
        return AndroidUtil.getResourceIdOrLog(resourceName, DrawableResources.class);
    }

    // Getters (Live Data,..)
    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public boolean isImageDownloadsModule(Module item) {
        return item.getName().equals("module_v2_settings_limit_image_downloads");
    }

    public boolean isModuleSupported(Module module) {
        if (module == null) return false;
        // A module whose icon is set but empty is accepted without its name being checked.
        if (module.getIcon() != null && module.getIcon().isEmpty()) return true;
        if (module.getName() == null || module.getName().isEmpty()) return false;

        // The module name is looked up as a string resource. The module is supported only if that
        // string is non-empty.
        String name = ResourcesUtils.getString(
                AndroidUtil.getResourceIdOrLog(module.getName(), R.string.class));
        return !name.isEmpty();
    }

    public boolean isDarkModeModule(Module item) {
        return item.getName() != null && item.getName().equals("module_v2_settings_toggle_dark_mode");
    }

    /**
     * LIGHT and DARK are always offered. AUTO_BATTERY needs API 21 and FOLLOW_SYSTEM needs API 29,
     * so on API 28 the list has three entries.
     */
    public List<ThemeManager.Helper.ThemeMode> getThemeOptions() {
        List<ThemeManager.Helper.ThemeMode> themes = new ArrayList<>();

        themes.add(ThemeMode.LIGHT_THEME);
        themes.add(ThemeMode.DARK_THEME);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            themes.add(ThemeMode.AUTO_BATTERY);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            themes.add(ThemeMode.FOLLOW_SYSTEM);
        }

        return themes;
    }


    public boolean isImageDownloadSettingEnabled(Module item) {
        // Only the image download module reads the stored flag; every other module reports false.
        if ("module_v2_settings_limit_image_downloads".equals(item.getName())) {
            return SettingsRepository.getBooleanSetting("news_download_images");
        }
        return false;
    }

    public void setImageDownloads(boolean checked, Module item) {
        // Writes the same news_download_images flag that isImageDownloadSettingEnabled reads.
        SettingsRepository.setBooleanSetting(checked, "news_download_images");
    }

    public void setThemeType(ThemeManager.Helper.ThemeMode themeMode) {
        SettingsRepository.setStringSetting("dark_mode_theme_type", themeMode.getKey());

        // The setting is stored before loadThemeType runs, so the title reflects the new theme.
        // The dismiss event then lets the fragment close the dialog and redraw the cards.
        ThemeManager.applyTheme();
        loadThemeType();
        dismissThemeDialogEvent.call();
    }

    public void onSettingsItemClick(Module item) {
        // Dispatches on the module name. The dark mode module opens the theme dialog through
        // themeChangeEvent, FAQ and feedback go through IntentUtils, logout returns to the splash
        // screen, and the other known names navigate with a fixed action.
        switch (item.getName()) {
            case "module_v2_settings_toggle_dark_mode":
                themeChangeEvent.setValue(getCurrentThemeType());
                break;
            case "module_v2_settings_manage_notifications":
                navigateToScreenAnimated(R.id.action_Settings_to_NotificationSettings, false);
                break;
            case "module_v2_settings_manage_timetable_subscriptions":
                navigateToScreenAnimated(R.id.action_Settings_to_TimetableSettings, false);
                break;
            case "module_v2_settings_manage_pass_code":
                navigateToScreenAnimated(R.id.action_Settings_to_PasscodeSettings, false);
                break;
            case "module_v2_settings_external_access":
                navigateToScreenAnimated(R.id.action_Settings_to_FollowFunction, false);
                break;
            case "module_v2_settings_faq":
                openSupportUrl();
                break;
            case "module_v2_settings_feedback":
                sendFeedbackEmail();
                break;
            case "module_v2_settings_privacy_statement":
                navigateToScreenAnimated(R.id.action_Settings_to_Privacy, false);
                break;
            case "module_v2_settings_disclaimer":
                navigateToScreenAnimated(R.id.action_Settings_to_Disclaimer, false);
                break;
            case "module_settings_logout":
                goToSplashScreen();
                break;
            default:
                // An unknown name is only logged with a new IllegalStateException; nothing is
                // thrown and the tap does nothing else.
                config.log(tag + "_onSettingsItemClick() - item.getModuleName() is unknown, item.getModuleName(): " + item.getName(), new IllegalStateException());
                break;

        }
    }


    public boolean hasIcon(Module item) {
        return item.getIcon() != null && !item.getIcon().isEmpty();
    }
}
