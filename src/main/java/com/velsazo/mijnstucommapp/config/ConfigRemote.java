/*
 * Serializable snapshot of a downloaded Config, holding its settings, top-level modules and app
 * version. Named lookups such as the menu, the dashboard and the more-menu section are linear
 * searches over the top-level modules by exact name.
 */
package com.velsazo.mijnstucommapp.config;

import androidx.annotation.NonNull;

import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.config.ConfigInterface;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.config.Settings;
import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;

import java.io.Serializable;

public class ConfigRemote implements Serializable, ConfigInterface {

    private final Settings settings;
    private final Module[] modules;
    private final AppVersion appVersion;

    ConfigRemote(@NonNull Config config) {
        settings = config.getSettings();
        modules = config.getModules();
        appVersion = config.getAppVersion();
    }

    @Override
    public Module getMenu() {
        return getModule("menu");
    }

    @Override
    public Module getMoreMenuAboutSection() {
        return getModule("module_more_menu");
    }

    @Override
    public AppVersion getAppVersion() {
        return appVersion;
    }



    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public String getExplorerUrl() {
        return settings.getUrlExplorer();
    }

    @Override
    public Module[] getModules() {
        return modules;
    }

    @Override
    public Module getDashboard() {
        return getModule("dashboard");
    }

    @Override
    public Module getModule(String module) {
        // Returns the first module whose name matches and skips unnamed modules. It returns null
        // when nothing matches, so getMenu, getDashboard and getMoreMenuAboutSection can return
        // null as well.
        for (Module mod : modules) {
            if (mod.getName() != null && mod.getName().equals(module)) {
                return mod;
            }
        }
        return null;
    }
}
