/*
 * Reads app-wide display flags from the "menu" module, here only the visibility of the
 * use_true_logo_color attribute.
 */
package com.velsazo.mijnstucommapp.config;

public class ConfigProviderGeneral extends BaseConfigProvider {

    @Override protected String getModuleName() {
        return "menu";
    }

    public boolean shouldUseTrueColorLogo() {
        return checkModuleAttributeVisibilityDefaultFalse("use_true_logo_color");
    }
}
