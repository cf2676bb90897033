package com.velsazo.mijnstucommapp.config;

/**
 * Check-in at a space (by its QR code) is on when the config holds the check-in module.
 */
public class ConfigProviderCheckIn extends BaseConfigProvider {

    @Override
    protected String getModuleName() {
        return "module_check_in";
    }

    public boolean isCheckInEnabled() {
        return module != null;
    }
}
