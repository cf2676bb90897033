package com.velsazo.mijnstucommapp.models.config;

import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;

/**
 * What ConfigHandler reads from a config, whether built in (ConfigLocal) or fetched (ConfigRemote).
 */
public interface ConfigInterface {
    AppVersion getAppVersion();

    Module getDashboard();

    String getExplorerUrl();

    Module getMenu();

    Module getModule(String moduleName);

    Module[] getModules();

    Module getMoreMenuAboutSection();

    Settings getSettings();
}
