/*
 * Returns the submodules of the module_v2_settings module, or an empty list when that module is
 * absent.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.models.config.Module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigProviderSettings extends BaseConfigProvider {

    public List<Module> getSettingsModules() {
        if (module != null) {
            // This is a fixed-size list backed by the module's array.
            return Arrays.asList(module.getModules());
        }
        return new ArrayList<>(0);
    }

    @Override
    protected String getModuleName() {
        return "module_v2_settings";
    }
}
