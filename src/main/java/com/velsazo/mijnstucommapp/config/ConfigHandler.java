package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.config.ConfigInterface;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.config.Settings;
import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.util.ModuleVisibilityFilter;

/**
 * This class is a wrapper class around the local and remote system of the config functionality of
 * the application. The class decides if the data is retrieved from the local config data or the
 * remote config data.
 */
public class ConfigHandler {
    /**
     * @value tag will be the value of the class name. This is used for logging.
     */
    public final String tag = ConfigHandler.class.getSimpleName();

    /**
     * @value instance is the singleton instance of the Handler.
     */
    private static ConfigHandler instance;

    /**
     * @value configInterface is the implementation used for the config. It can be a ConfigLocal
     * or ConfigRemote object.
     */
    private ConfigInterface configInterface;

    /**
     * Private constructor for the ConfigHandler, it initializes the 'config' property.
     */
    private ConfigHandler() {
        // A config cached by an earlier updateRemoteConfig() wins over the built-in defaults.
        // ConfigLocal is used only when storage holds nothing.
        Config config = FileLocalStorage.getInstance().getConfig();
        if (config != null) {
            configInterface = new ConfigRemote(config);
        } else {
            configInterface = new ConfigLocal();
        }
    }

    /**
     * The function creates and/or returns the singleton instance of the Handler.
     *
     * @return the singleton instance is returned.
     */
    public static ConfigHandler getInstance() {
        // Created lazily on first use. All later calls share this instance and its
        // configInterface.
        if (instance == null) {
            instance = new ConfigHandler();
        }
        return instance;
    }

    /**
     * The method retrieves the value AppVersion.java
     *
     * @return a AppVersion.java
     */
    public AppVersion getAppVersion() {
        // Passed through unfiltered, unlike the module getters below.
        return configInterface.getAppVersion();
    }

    /**
     * The function retrieves the remote configuration file from the FileLocalStorage object.
     * It does this by calling the getConfig() function of the FileLocalStorage object.
     *
     * @return The Config.class object if it has a value else null is returned.
     */
    public Config getConfig() {
        // This reads storage directly, not configInterface. It can therefore be null even while a
        // ConfigLocal is active.
        return FileLocalStorage.getInstance().getConfig();
    }

    /**
     * This method retrieves a dashboard module Module.java that is listed in the
     * 'modules' variable.
     *
     * @return a Module.java, if no object was found it returns null.
     */
    public Module getDashboard() {
        Module dashboard = configInterface.getDashboard();
        // The filter is applied to whatever the interface returned, including a null when no
        // dashboard is configured.
        ModuleVisibilityFilter.filterModule(dashboard);
        return dashboard;
    }

    /**
     * This method retrieves the Array that contains all the Modules that are children of
     * the dashboard module.
     *
     * @return an Array containing all the Module.java objects of the dashboard.
     */
    public Module[] getDashboardModules() {
        // Unlike getDashboard(), this dereferences the dashboard directly, so it relies on the
        // active config always having one.
        return ModuleVisibilityFilter.filterModules(configInterface.getDashboard().getModules());
    }

    /**
     * This method retrieves the url that will be loaded in the explorer view of the application.
     *
     * @return a String containing the explorer url.
     */
    public String getExplorerUrl() {
        return configInterface.getExplorerUrl();
    }

    /**
     * This method retrieves a menu module Module.java that is listed in the
     * 'modules' variable.
     *
     * @return a Module.java, if no object was found it returns null.
     */
    public Module getMenu() {
        Module menuModule = configInterface.getMenu();
        ModuleVisibilityFilter.filterModule(menuModule);
        return menuModule;
    }

    /**
     * This function is used to retrieve a Module.java that is listed in the
     * 'modules' variable.
     *
     * @param moduleName the name of the module to retrieve.
     * @return a Module.java, if no object was found it returns null.
     */
    public Module getModule(String moduleName) {
        Module module = configInterface.getModule(moduleName);
        // module is null when no name matches. BaseConfigProvider relies on that null to fall back
        // to defaults.
        ModuleVisibilityFilter.filterModule(module);
        return module;
    }

    /**
     * This method retrieves the Array that contains all the Modules of the application.
     *
     * @return an Array containing all the Module.java objects of the app.
     */
    public Module[] getModules() {
        return ModuleVisibilityFilter.filterModules(configInterface.getModules());
    }

    /**
     * This method retrieves the about section module Module.java of the more menu that is listed
     * in the 'modules' variable.
     *
     * @return a Module.java, if no object was found it returns null.
     */
    public Module getMoreMenuAboutSection() {
        Module moreMenuAboutSection = configInterface.getMoreMenuAboutSection();
        ModuleVisibilityFilter.filterModule(moreMenuAboutSection);
        return moreMenuAboutSection;
    }

    public Settings getSettings() {
        return configInterface.getSettings();
    }

    /**
     * The new config takes effect in memory first, is then cached so the next start uses it, and
     * the clients are rebuilt last, once both are in place.
     */
    public void updateRemoteConfig(Config config) {
        //Use the received remote configuration files in the ConfigHandler
        configInterface = new ConfigRemote(config);
        // cache config to storage
        FileLocalStorage.getInstance().storeConfig(config);
        //Update the API endpoints with the received remote configuration files
        NetworkManager.getInstance().createClients();
    }
}
