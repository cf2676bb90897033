/*
 * Compares dotted version strings and integer bounds; isForcedUpdateRequired checks the configured
 * minimum version against the installed one.
 */
package com.velsazo.mijnstucommapp.util;

import com.velsazo.mijnstucommapp.models.config.Config;

public class VersionUtil {

	public static boolean isVersionGreater(String newVersionString, String oldVersionString) {
		String[] newVersion = newVersionString.split("\\.");
		String[] oldVersion = oldVersionString.split("\\.");

		// Walks the parts of newVersionString left to right and decides at the first part that
		// differs, so '1.10' against '1.9' gives true, and equal strings give false. Extra parts
		// in the old version are ignored, but fewer parts there throw.
		for (int i = 0; i < newVersion.length; i++) {
			int newVersionPart = Integer.parseInt(newVersion[i].trim());
			int oldVersionPart = Integer.parseInt(oldVersion[i].trim());

			if (oldVersionPart > newVersionPart) return false;
			if (newVersionPart > oldVersionPart) return true;
			// They are equal, go to next iteration
		}
		return false; // They are equal
	}

	public static boolean isForcedUpdateRequired(Config appConfiguration) {
		String currentVersion = null;
		String minimumVersion = null;

		// Any exception, including a non-numeric part or too few parts, is logged and gives false,
		// so no update is forced.
		try {
			currentVersion = PackageInfoUtils.getVersionName();
			minimumVersion = appConfiguration.getAppVersion().getMinimumVersion();
			return VersionUtil.isVersionGreater(minimumVersion, currentVersion);
		} catch (Exception ex) {
			String msg = "ForceUpdateHelper_doesAppRequireForcedUpdate: caught exception. " +
					"minimumVersion=" + minimumVersion + " currentVersion=" +
					currentVersion;
			CrashReporter.logError(msg, new Exception(msg, ex));
		}

		return false;
	}

	public static boolean isInRange(int lowBoundInt, int highBoundInt, int valueToCheck) {

		// A positive low bound gives the range [low, high). Otherwise only a positive high bound
		// counts, so (0, 5, 3) gives true, and bounds that are both zero or below give false.
		if (lowBoundInt > 0) {
			return (valueToCheck >= lowBoundInt && valueToCheck < highBoundInt);
		} else if (highBoundInt > 0) {
			return (valueToCheck < highBoundInt);
		}

		return false;
	}

	public static boolean isGreater(int newVer, int oldVer) {
		return newVer > oldVer;
	}
}
