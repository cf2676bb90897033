/*
 * Exposes presence-registration timing limits, which are integer attributes of the presence
 * registration module, plus one flag.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.util.AttributeUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class ConfigProviderPresenceRegistration extends BaseConfigProvider {

    @Override
    protected String getModuleName() {
        return "module_presence_registration";
    }

    public int getMaximumAllowedAwayTime() {
        return AttributeUtils.getIntegerWithVisibility(module, "maximum_allowed_away_time");
    }

    public int getMaximumRegistrationTimeAfterStart() {
        return AttributeUtils.getIntegerWithVisibility(module, "maximum_registrationtime_after_start");
    }

    public boolean shouldUseTimetableInPresenceRegistration() {
        // Unlike the timing getters, this flag comes from a compiled boolean resource, so module
        // attributes cannot change it.
        return ResourcesUtils.getBoolean(R.bool.uses_event_id_presence_registration);
    }

    public int getRegisterTimeBeforeStart() {
        return AttributeUtils.getIntegerWithVisibility(module, "registertime_before_start");
    }
}
