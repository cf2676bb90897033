/*
 * Reads the settings of the customer dynamic content menu module. The constructor caches that
 * module by name from ConfigHandler's menu, and getApiServiceToUse and getRootPageId read their
 * attributes from this cached copy. The title lookups search the menu again on each call, one by
 * module name among the visible modules and one by class name. ApiServices names the two backends
 * that can be chosen.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.titles.TitleProvider;
import com.velsazo.mijnstucommapp.util.AttributeUtils;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

public class ConfigProviderDynamicContent extends BaseConfigProvider {

    private Module menuDynamicContentModule;
    private ConfigProviderMenuItems configProviderMenuItems;

    public ConfigProviderDynamicContent() {
        ConfigHandler configHandler = ConfigHandler.getInstance();
        this.configProviderMenuItems = new ConfigProviderMenuItems();
        // Looked up once, here; if the menu has no such module, the cached reference is whatever
        // getModule returns for a missing name.
        this.menuDynamicContentModule = configHandler.getMenu().getModule(getModuleName());
    }

    public ApiServices getApiServiceToUse() {
        boolean useInstitutionDataService = AttributeUtils.getBooleanWithFalseDefault(menuDynamicContentModule, "endpoint_type_is_institution");
        // A missing attribute reads as false and selects TERRA; only a true value selects
        // EXPLORER.
        return useInstitutionDataService ? ApiServices.EXPLORER : ApiServices.TERRA;
    }

    @Override protected String getModuleName() {
        return "menu_customer_dynamic_content";
    }

    public String getDynamicContentFragmentTitle() {
        for (Module module : configProviderMenuItems.getVisibleMenuModulesFromConfig()) {
            // The first visible module whose name matches gives the title; with no match the
            // string resource is the fallback.
            if (module.getName().equals(getModuleName())) {
                return new ConfigProviderMenuItems().getTitleFromModule(module);
            }
        }
        return ResourcesUtils.getString(R.string.fragment_title_dynamic_content);
    }

    public Integer getRootPageId() {
        String rootPageId = AttributeUtils.getValueWithVisibility(menuDynamicContentModule, "root_page_id");
        // An empty id is logged and returned as null; Integer.valueOf throws NumberFormatException
        // for a non-numeric value such as "12a".
        if (rootPageId.isEmpty()) {
            String errorMessage = "ConfigProvDynCont_getRootPageId: page id is null or empty. Inspection required!";
            CrashReporter.logError(errorMessage, new IllegalStateException(errorMessage));
            return null;
        }
        return Integer.valueOf(rootPageId);
    }

    public String getTitle() {
        // The module is found by class name, not by module name, and the attribute key comes from
        // TitleProvider.buildTitle.
        return AttributeUtils.getValueWithVisibility(getDynamicContentModuleFromConfig(), TitleProvider.buildTitle());
    }

    private Module getDynamicContentModuleFromConfig() {
        for (Module module : ConfigHandler.getInstance().getMenu().getModules()) {
            // Returns the first module with this class name, or null when there is none.
            if (module.getClassName().equals("CustomerDynamicContent")) {
                return module;
            }
        }
        return null;
    }

    public enum ApiServices {
        TERRA,
        EXPLORER
    }
}
