/*
 * Exercises VersionUtil.isForcedUpdateRequired with configs that carry only a minimum version,
 * asserting true for a higher minimum and false for an equal, older, absent or unparseable one.
 */
package com.velsazo.mijnstucommapp.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The forced update: the installed version (2.11.0, from the manifest) against the config's
 * minimum version.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {

    /**
     * Only the minimum, the second AppVersion argument, is set; the other fields stay null.
     */
    private static Config configWithMinimum(String minimumVersion) {
        Config config = new Config();
        config.setAppVersion(new AppVersion(null, minimumVersion, null, null));
        return config;
    }

    @Test
    public void aMinimumAboveTheInstalledVersionForcesTheUpdate() {
        assertTrue(VersionUtil.isForcedUpdateRequired(configWithMinimum("2.12.0")));
        // A one-part "3" must still count as above 2.11.0.
        assertTrue(VersionUtil.isForcedUpdateRequired(configWithMinimum("3")));
    }

    @Test
    public void theInstalledOrAnOlderMinimumDoesNot() {
        assertFalse(VersionUtil.isForcedUpdateRequired(configWithMinimum("2.11.0")));
        // Parts compare as numbers: 2.9 is older than 2.11.
        assertFalse(VersionUtil.isForcedUpdateRequired(configWithMinimum("2.9.9")));
    }

    @Test
    public void aMissingOrMalformedMinimumDoesNot() {
        // Both cases must give false rather than throw: a Config with no AppVersion at all, and a
        // minimum with a non-numeric part.
        assertFalse(VersionUtil.isForcedUpdateRequired(new Config()));
        assertFalse(VersionUtil.isForcedUpdateRequired(configWithMinimum("2.x")));
    }
}
