/*
 * Reads the app's version name and package name from the PackageManager. It also detects the first
 * start after an update by comparing the installed versionCode with the one last stored in
 * SharedPreferencesLocalStorage. shouldClearNetworkCacheOnUpdate classifies the start through
 * resolveAppStartType and then stores the current version. As a result it returns true only on the
 * first call after an upgrade.
 */
package com.velsazo.mijnstucommapp.util;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

public class PackageInfoUtils extends BaseUtils {

    public enum AppStartType {
        FIRST_TIME,
        FIRST_TIME_VERSION,
        NORMAL
    }

    public static String getVersionName() {
        PackageInfo pInfo;
        String version = null;

        try {
            pInfo = BaseUtils.getContext().getPackageManager().getPackageInfo(BaseUtils.getContext().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CrashReporter.logError("packageInfoUtils_getBuildConfigVersionName: NameNotFoundException.",
                    new PackageManager.NameNotFoundException());
        }

        // Null is returned when the package lookup fails, after the error has been reported.
        return version;
    }

    public static String getPackageName() {
        return BaseUtils.getContext().getPackageName();
    }

    private static AppStartType resolveAppStartType(int currentVersion, int lastStoredAppVersion) {
        AppStartType appStartType = AppStartType.NORMAL;

        // A stored version of -1 marks a first install, and a stored version below the current
        // one, such as 41 against 42, marks the first start of a new version. An equal or higher
        // stored version counts as a normal start.
        if (lastStoredAppVersion == -1) {
            appStartType = AppStartType.FIRST_TIME;
        } else if (lastStoredAppVersion < currentVersion) {
            appStartType = AppStartType.FIRST_TIME_VERSION;
        }
        // else appStartType remains NORMAL

        return appStartType;
    }

    @SuppressLint("ApplySharedPref")
    public static boolean shouldClearNetworkCacheOnUpdate() {
        AppStartType appStartType = AppStartType.NORMAL;

        try {
            PackageInfo packageInfo = BaseUtils.getContext().getPackageManager()
                    .getPackageInfo(BaseUtils.getContext().getPackageName(), 0);
            int lastStoredVersion = SharedPreferencesLocalStorage.getInstance().getAppVersion();
            int currentAppVersion = packageInfo.versionCode;
            appStartType = resolveAppStartType(currentAppVersion, lastStoredVersion);

            // The version is written after the comparison, so the next call compares equal
            // versions and returns false. On a lookup failure nothing is stored and the start
            // counts as normal.
            SharedPreferencesLocalStorage.getInstance().updateAppVersion(currentAppVersion);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "packageInfoUtils_shouldRemoveNetworkCacheDueToUpdate: Unable to determine current app version from package manager. " +
                    "Defensively assuming normal app start.";
            CrashReporter.logError(message, new PackageManager.NameNotFoundException());
        }
        // A fresh install (FIRST_TIME) also returns false; only FIRST_TIME_VERSION yields true.
        return appStartType.equals(AppStartType.FIRST_TIME_VERSION);
    }
}
