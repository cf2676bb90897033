/*
 * Answers external-login questions: availability means the module exists, and the walkthrough
 * needs both a stored preference and a resource flag.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class ConfigProviderExternalAccess extends BaseConfigProvider {

    @Override protected String getModuleName() {
        return "module_external_access";
    }

    public static String getLoginHelpUrl() {
        // Static because it reads the support URL from the global settings, not from this module.
        return ConfigHandler.getInstance().getSettings().getUrlSupport();
    }

    public boolean isExternalLoginAvailable() {
        return module != null;
    }

    public boolean shouldShowWalkthrough() {
        return SharedPreferencesLocalStorage.getInstance().shouldWalkThroughBeShown() && ResourcesUtils.getBoolean(R.bool.walkthrough_active);
    }
}
