/*
 * Builds a fixed, in-memory configuration that ConfigHandler uses when FileLocalStorage holds no
 * stored Config. The constructor assembles three top-level modules (menu, dashboard and settings),
 * each filled with nested submodules by the private configure methods. The lookup methods then
 * search that array by name. Colors are hex strings with the alpha byte first.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.models.config.ConfigInterface;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.config.Settings;
import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;

public class ConfigLocal implements ConfigInterface {
    /**
     * Opaque white with alpha first; used for both background and icon colors on several entries.
     */
    private static final String WHITE_COLOR = "#FFFFFFFF";
    private static final String SETTINGS_STRING = "Settings";
    private final Settings settings;
    /**
     * Fixed at three entries. getModule calls getName on every slot, so each slot must hold a
     * module with a name before any lookup.
     */
    private final Module[] modules = new Module[3];

    public ConfigLocal() {
        settings = new Settings();

        // The top-level names given here are the keys that getMenu and getDashboard search for.
        modules[0] = generateModule("menu", "Menu", 0, configureMenuModules());

        modules[1] = generateModule("dashboard", "Dashboard", 1
                , configureDashboardModules());

        modules[2] = generateModule("module_v2_settings", SETTINGS_STRING, 10
                , configureSettingsModules());
    }

    private Module[] configureDashboardModules() {
        Module[] dashboardModulesList = new Module[1];

        Module dashboardShortcut = new Module();
        dashboardShortcut.setName("dashboard_shortcuts");
        dashboardShortcut.setClassName("Shortcuts");
        dashboardShortcut.setColorBackground(WHITE_COLOR);
        dashboardShortcut.setColorIcon(WHITE_COLOR);
        dashboardShortcut.setOrdering(0);

        // Three shortcuts: timetable, results and settings, with orderings 0, 1 and 2.
        Module[] dashboardShortcutModules = new Module[3];

        Module shortcutTimetable = new Module();
        shortcutTimetable.setName("dashboard_shortcut_timetable");
        shortcutTimetable.setClassName("Timetable");
        shortcutTimetable.setIcon("ic_timetable_dashboard");
        shortcutTimetable.setColorBackground("#FFef6c36");
        shortcutTimetable.setColorIcon(WHITE_COLOR);
        shortcutTimetable.setOrdering(0);
        dashboardShortcutModules[0] = shortcutTimetable;

        Module shortcutResults = new Module();
        shortcutResults.setName("dashboard_shortcut_results");
        shortcutResults.setClassName("Results");
        shortcutResults.setIcon("ic_results_dashboard");
        shortcutResults.setColorBackground("#FF45b575");
        shortcutResults.setColorIcon(WHITE_COLOR);
        shortcutResults.setOrdering(1);
        dashboardShortcutModules[1] = shortcutResults;

        Module shortcutSettings = new Module();
        shortcutSettings.setName("dashboard_shortcut_settings");
        shortcutSettings.setClassName(SETTINGS_STRING);
        shortcutSettings.setIcon("ic_settings_dashboard");
        shortcutSettings.setColorBackground("#FF787ea6");
        shortcutSettings.setColorIcon(WHITE_COLOR);
        shortcutSettings.setOrdering(2);
        dashboardShortcutModules[2] = shortcutSettings;

        dashboardShortcut.setModules(dashboardShortcutModules);
        dashboardModulesList[0] = dashboardShortcut;
        return dashboardModulesList;
    }

    private Module[] configureMenuModules() {
        Module[] menuModulesList = new Module[2];

        Module dashboard = new Module();
        dashboard.setName("menu_dashboard");
        dashboard.setClassName("Dashboard");
        dashboard.setIcon("ic_dashboard");
        dashboard.setColorBackground(WHITE_COLOR);
        dashboard.setColorIcon(WHITE_COLOR);
        dashboard.setOrdering(0);
        menuModulesList[0] = dashboard;

        Module settingsModule = new Module();
        settingsModule.setName("menu_settings");
        settingsModule.setClassName(SETTINGS_STRING);
        settingsModule.setIcon("ic_settings");
        settingsModule.setColorBackground(WHITE_COLOR);
        settingsModule.setColorIcon(WHITE_COLOR);
        settingsModule.setOrdering(10);
        menuModulesList[1] = settingsModule;

        return menuModulesList;
    }

    private Module[] configureSettingsModules() {
        Module[] settingsModulesList = new Module[1];

        Module section = new Module();
        section.setName("module_settings_section_other");
        section.setClassName("SettingsSection");
        section.setOrdering(10);

        Module[] sectionModules = new Module[1];

        // Logout gets no icon, colors or ordering, so those keep whatever defaults Module has.
        Module logout = new Module();
        logout.setName("module_settings_logout");
        logout.setClassName("Logout");

        sectionModules[0] = logout;
        section.setModules(sectionModules);

        settingsModulesList[0] = section;

        return settingsModulesList;
    }

    /**
     * Sets only name, class name, ordering and children, so top-level modules have no icon or
     * colors.
     */
    private Module generateModule(String name, String className, int ordering, Module[] submodules) {
        Module module = new Module();
        module.setName(name);
        module.setClassName(className);
        module.setOrdering(ordering);
        module.setModules(submodules);

        return module;
    }

    @Override
    public AppVersion getAppVersion() {
        // Returns a new default AppVersion on each call, since no version data exists locally.
        return new AppVersion();
    }

    @Override
    public Module getDashboard() {
        return getModule("dashboard");
    }


    @Override
    public String getExplorerUrl() {
        // settings comes from new Settings() and nothing here changes it, so the URL is whatever
        // that default holds.
        return settings.getUrlExplorer();
    }

    @Override
    public Module getMenu() {
        return getModule("menu");
    }

    @Override
    public Module getModule(String moduleName) {
        // Linear search in which the first match wins. An unknown or null name yields null,
        // because equals on a non-null name returns false for null.
        for (Module module : modules) {
            if (module.getName().equals(moduleName)) {
                return module;
            }
        }
        return null;
    }

    @Override
    public Module[] getModules() {
        // Returns the field array itself, not a copy, so writes into it by a caller show up in
        // later lookups.
        return modules;
    }

    @Override
    public Module getMoreMenuAboutSection() {
        // None of the three top-level names is "module_more_menu", so this returns null.
        return getModule("module_more_menu");
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

}
