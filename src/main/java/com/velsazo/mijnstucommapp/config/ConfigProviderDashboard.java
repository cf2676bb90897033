/*
 * Builds the ordered list of dashboard cards from the ConfigHandler singleton and local storage.
 * getVisibleDashboardInfoBoxes may first add an update card or a deprecated card, both judged from
 * the AppVersion in the configuration. It then appends one card for each dashboard module that
 * DashboardInfoBox.fromModule maps. registerAppUpdateCardClosed stores a dismissal keyed by store
 * version, which later keeps the update card out for that version. isFirstContentCard rebuilds the
 * whole list on every call.
 */
package com.velsazo.mijnstucommapp.config;

import android.os.Build;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardInfoBox;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.mijnstucommapp.util.VersionUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigProviderDashboard extends BaseConfigProvider {

    /**
     * Dashboard modules with these class names have no info box and are skipped without an error
     * report.
     */
    private static final String CLASS_NAME_EVENT_CALENDAR = "EventCalendar";
    private static final String CLASS_NAME_SHORTCUTS = "Shortcuts";

    @Override protected String getModuleName() {
        return "dashboard";
    }

    private boolean hasAppUpdateCardBeenDismissedBefore(String version) {
        return SharedPreferencesLocalStorage.getInstance().hasDismissedForcedUpdateCardForVersion(version);
    }

    private boolean shouldShowDashboardDeprecatedCard() {
        AppVersion appVersion = ConfigHandler.getInstance().getAppVersion();
        if (appVersion != null) {
            // The deprecated card shows when VersionUtil.isInRange places the device SDK level
            // between the configured minimum and supported SDK versions; without an AppVersion it
            // stays hidden.
            int minSdkVersion = NumberUtils.getIntegerFromString(appVersion.getMinSdkVersion());
            int supportedSdkVersion = NumberUtils.getIntegerFromString(appVersion.getSupportedSdkVersion());
            return VersionUtil.isInRange(minSdkVersion, supportedSdkVersion, Build.VERSION.SDK_INT);
        }
        return false;
    }

    private boolean shouldShowDashboardUpdateCard() {
        AppVersion appVersion = ConfigHandler.getInstance().getAppVersion();
        if (appVersion != null && appVersion.getStoreVersion() != null && !appVersion.getStoreVersion().isEmpty()) {
            // A missing or empty store version hides the update card; otherwise the store version
            // is compared with the fixed "2.11.0" by VersionUtil.isVersionGreater.
            return VersionUtil.isVersionGreater(appVersion.getStoreVersion(), "2.11.0");
        }
        return false;
    }

    /**
     * Returns a List of the Info Boxes that are currently visible on the dashboard
     */
    public List<DashboardInfoBox> getVisibleDashboardInfoBoxes() {
        Module[] modules = ConfigHandler.getInstance().getDashboardModules();
        List<DashboardInfoBox> list = new ArrayList<>();
        AppVersion appVersion = ConfigHandler.getInstance().getAppVersion();
        // Both flags are worked out before the list is built. The update card needs the deprecated
        // flag to be false, so the two cards never appear together.
        boolean shouldShowDashboardUpdateCard = shouldShowDashboardUpdateCard();
        boolean shouldShowDashboardDeprecatedCard = shouldShowDashboardDeprecatedCard();

        // Check if the update card should be presented to the user
        if (shouldShowDashboardUpdateCard && !shouldShowDashboardDeprecatedCard && appVersion != null
                && appVersion.getStoreVersion() != null && !hasAppUpdateCardBeenDismissedBefore(appVersion.getStoreVersion())) {
            // The update card also needs that its current store version was never dismissed, and
            // it is placed first.
            list.add(DashboardInfoBox.UPDATE_NOTIFICATION);
        }

        // Add the deprecated card if needs be
        if (shouldShowDashboardDeprecatedCard) {
            list.add(DashboardInfoBox.DEPRECATED_NOTIFICATION);
        }

        String className;
        // Module order in the configuration is kept after the optional notification cards. That
        // order decides what isFirstContentCard sees.
        for (Module module : modules) {
            className = module.getClassName();
            DashboardInfoBox infoBox = DashboardInfoBox.fromModule(module);
            if (infoBox != null) {
                list.add(infoBox);
            } else if (!className.equals(CLASS_NAME_EVENT_CALENDAR) && !className.equals(CLASS_NAME_SHORTCUTS)) {
                // No DashBoardInfoBoxes type found, so log issue
                String errorMessage = baseConfigTag + "_getVisibleDashboardInfoBoxes: Unable to find correct DashboardInfoBoxes type" +
                        " for className: " + className + " Should never happen. Inspection required!";
                // Reached for any module that fromModule cannot map, unless its class name is one
                // of the two exempt ones.
                CrashReporter.logError(errorMessage, new Exception(errorMessage));
            }
        }
        return list;
    }

    /**
     * Returns true if given info box is first card on dashboard and false if NOT.
     *
     * @param dashboardInfoBox The dashboard card to check
     * @return true if dashboard card is first on dashboard and false if NOT
     */
    public boolean isFirstContentCard(DashboardInfoBox dashboardInfoBox) {
        List<DashboardInfoBox> visibleDashboardInfoBoxes = getVisibleDashboardInfoBoxes();
        // Enum constants are unique, so comparing by identity is correct; an empty list always
        // gives false.
        return !visibleDashboardInfoBoxes.isEmpty() && visibleDashboardInfoBoxes.get(0) == dashboardInfoBox;
    }

    public void registerAppUpdateCardClosed() {
        if (ConfigHandler.getInstance().getAppVersion() != null) {
            // The dismissal is stored under the current store version, so a newer store version
            // shows the card again.
            SharedPreferencesLocalStorage.getInstance().setHasDismissedForcedUpdateCardForVersion(ConfigHandler.getInstance().getAppVersion().getStoreVersion());
        } else {
            String errorMessage = baseConfigTag + "_registerAppUpdateCardClosed: Couldn't register the closing of the App Update Card due to getAppVersion being null. Inspection required!";
            CrashReporter.logError(errorMessage, new Exception(errorMessage));
        }
    }
}
