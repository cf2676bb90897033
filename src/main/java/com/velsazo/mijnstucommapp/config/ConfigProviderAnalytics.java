package com.velsazo.mijnstucommapp.config;

/**
 * This class is a implementation of the BaseConfigProvider and contains all necessary information
 * to support the configuration info for Analytics module.
 */
public class ConfigProviderAnalytics extends BaseConfigProvider {

    /**
     * This function will return the ID that is used to identify the application in Analytics
     * @return String: containing the value of the ID, or empty value.
     */
    public String getAppIdentifier() {
        // Returns "" rather than null when the module or the attribute is absent.
        return getStringOfModuleAttributeWithVisibilityCheck("app_identifier", module);
    }

    /**
     * This function will calculate if the Analytics module - and features - are enabled and will
     * return this as a boolean
     * @return boolean: return true if analytics is enabled, otherwise false.
     */
    public boolean isAnalyticsEnabled() {
        // Analytics stays on unless the config explicitly disables it. A missing module_analytics
        // also counts as enabled.
        return checkModuleAttributeVisibilityDefaultTrue("enabled");
    }

    @Override
    protected String getModuleName() {
        return "module_analytics";
    }
}
