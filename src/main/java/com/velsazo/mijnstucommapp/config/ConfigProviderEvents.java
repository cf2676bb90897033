/*
 * Supplies the event calendar's image-hiding flags, both read from boolean app resources rather
 * than from the module configuration.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class ConfigProviderEvents extends BaseConfigProvider {

    @Override protected String getModuleName() {
        return "module_event_calendar";
    }

    public boolean shouldHideEventDetailImage() {
        return ResourcesUtils.getBoolean(R.bool.hide_events_detail_image);
    }

    public boolean shouldHideEventsOverviewImages() {
        return ResourcesUtils.getBoolean(R.bool.hide_events_overview_images);
    }
}
