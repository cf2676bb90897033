/*
 * Reads two default-false flags from the news module that decide whether the news overview shows
 * images and subtitles.
 */
package com.velsazo.mijnstucommapp.config;

public class ConfigProviderNews extends BaseConfigProvider {

    @Override
    protected String getModuleName() {
        return "module_news";
    }

    public boolean shouldShowNewsOverviewImages() {
        return checkModuleAttributeVisibilityDefaultFalse("showImagesInOverview");
    }

    public boolean shouldShowSubtitleInOverview() {
        return checkModuleAttributeVisibilityDefaultFalse("showSubtitleInOverview");
    }
}
