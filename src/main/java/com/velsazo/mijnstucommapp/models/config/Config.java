/*
 * Holds the top-level app configuration (Settings, an array of Module entries and an AppVersion),
 * with a lookup of a module by name.
 */
package com.velsazo.mijnstucommapp.models.config;

import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;

import java.util.Arrays;

public class Config {

    private Settings settings;
    private Module[] modules;
    private AppVersion appVersion;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    /**
     * A linear scan that returns the first module whose name equals the argument, or null if none
     * does; the modules array and each module's name must be non-null, because both are
     * dereferenced.
     */
    public Module getModule(String name) {
        for (Module module : modules) {
            if (module.getName().equals(name)) {
                return module;
            }
        }
        return null;
    }

    public Module[] getModules() {
        return modules;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public void setModules(Module[] modules) {
        this.modules = modules;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "Config(settings=" + getSettings() + ", modules=" + Arrays.deepToString(getModules()) + ", appVersion=" + getAppVersion() + ")";
    }
}
