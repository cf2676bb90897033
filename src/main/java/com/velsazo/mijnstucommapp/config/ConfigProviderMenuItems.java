/*
 * Builds the navigation entries for a bottom bar and for a "more" screen from the menu module that
 * ConfigHandler holds. Visible menu modules are filtered first. The first four go to the bottom
 * bar, followed by a "more" module built in code. The modules from index four on, minus Settings
 * and plus an optional survey entry, go to the more screen. Both lists become NavigationItem
 * objects through the same title and icon resolution. Each public method reads the config again,
 * so the bottom bar and more screen split the same list only while the config stays unchanged
 * between calls.
 */
package com.velsazo.mijnstucommapp.config;

import androidx.annotation.NonNull;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuAboutSectionItems;
import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.titles.TitleProvider;
import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.AttributeUtils;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.ModuleVisibilityFilter;
import com.velsazo.mijnstucommapp.util.PackageInfoUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigProviderMenuItems extends BaseConfigProvider {

    private static final String MORE_MENU_MODULE_NAME = "menu_more";
    /**
     * This limit counts the "more" entry, so at most four config modules reach the bottom bar.
     * getMoreMenuItems starts at the same index, MAX_BOTTOM_BAR_ITEMS - 1, so the two screens
     * divide the visible list between them with no overlap.
     */
    private static final int MAX_BOTTOM_BAR_ITEMS = 5;
    private ConfigProviderLecturerInfo configProviderLecturerInfo;

    public ConfigProviderMenuItems() {
        this.configProviderLecturerInfo = new ConfigProviderLecturerInfo();
    }

    public List<NavigationItem> getBottomNavigationItems() {
        List<Module> visibleMenuModules = getVisibleMenuModulesFromConfig();
        List<Module> bottomNavigationModules = new ArrayList<>();

        // With seven visible modules, min(4, 7) = 4, so modules 0 to 3 plus More make five items.
        // With two modules, the bar gets those two plus More, and the More entry is still added
        // even though the more screen then holds no config modules.
        for (int i = 0; i < Math.min(MAX_BOTTOM_BAR_ITEMS - 1, visibleMenuModules.size()); i++) {
            bottomNavigationModules.add(visibleMenuModules.get(i));
        }
        bottomNavigationModules.add(getMoreMenuModule());

        return getNavigationItemsFromModules(bottomNavigationModules);
    }

    @NonNull
    private ArrayList<NavigationItem> getNavigationItemsFromModules(List<Module> bottomNavigationModules) {
        ArrayList<NavigationItem> mNavigationItems = new ArrayList<>();
        for (int i = 0; i < bottomNavigationModules.size(); i++) {
            Module module = bottomNavigationModules.get(i);
            NavigationItem item = new NavigationItem();
            // The id is the position within the list passed in, so the bottom bar and the more
            // screen each number their items from 0.
            item.setId(i);
            item.setTitle(getTitleFromModule(module));
            item.setClassName(module.getClassName());
            item.setModuleKey(module.getName());
            item.setIcon(getIconFromModule(module));
            item.setCount(module.getCount());
            mNavigationItems.add(item);
        }
        return mNavigationItems;
    }

    /**
     * Returns an empty list when the menu module has no submodules. Otherwise it returns the
     * result of Arrays.asList, a fixed-size list, so callers copy it before adding entries.
     */
    List<Module> getVisibleMenuModulesFromConfig() {
        Module menuModule = ConfigHandler.getInstance().getMenu();
        Module[] modules = menuModule.getModules();
        if (modules == null) {
            return new ArrayList<>(0);
        }
        return Arrays.asList(ModuleVisibilityFilter.filterModules(modules));
    }

    @NonNull
    private String getIconFromModule(Module module) {
        String iconToReturn = module.getIcon();
        // Staffmembers modules get the lecturer icon whatever icon is configured. The same class
        // name also takes its title from ConfigProviderLecturerInfo.
        if (module.getClassName().equals("Staffmembers")) {
            iconToReturn = "ic_lecturer";
        }
        return iconToReturn;
    }

    /**
     * The title is resolved in this order. For CustomerDynamicContent, it uses the module
     * attribute named by TitleProvider.buildTitle() when that is non-empty. For Staffmembers, it
     * uses the lecturer title. In every other case, it uses the string resource named after the
     * module name.
     */
    String getTitleFromModule(@NonNull Module module) {
        String resultString;
        if (module.getClassName().equals("CustomerDynamicContent")) {
            String customTitle = getStringOfModuleAttributeWithVisibilityCheck(TitleProvider.buildTitle(), module);
            if (!customTitle.isEmpty()) {
                return customTitle;
            }
        } else if(module.getClassName().equals("Staffmembers")) {
            return configProviderLecturerInfo.getLecturerTitle();
        }

        // Returns null when no R.string resource matches the module name.
        int resultId = AndroidUtil.getResourceIdOrLog(module.getName(), R.string.class);
        if (resultId != 0) {
            resultString = ResourcesUtils.getString(resultId);
        } else {
            resultString = null;
        }

        return resultString;
    }

    @NonNull
    private Module getMoreMenuModule() {
        Module module = new Module();
        // The class name comes from a string resource, while the title is later looked up as the
        // resource named "menu_more".
        module.setClassName(ResourcesUtils.getString(R.string.config_menu_more));
        module.setName(MORE_MENU_MODULE_NAME);
        module.setIcon("ic_more");
        return module;
    }

    public List<NavigationItem> getMoreMenuItems() {
        List<Module> visibleMenuModules = getVisibleMenuModulesFromConfig();
        List<Module>  additionalItemsFromMoreMenu = new ArrayList<>();

        // Example: with seven visible modules, indexes 4, 5 and 6 land here. With four or fewer,
        // none do, and the screen can hold only the survey entry.
        for (int i = MAX_BOTTOM_BAR_ITEMS - 1; i < visibleMenuModules.size(); i++) {
            additionalItemsFromMoreMenu.add(visibleMenuModules.get(i));
        }

        // Settings are filtered out of the more menu items.
        List<Module> modulesForMoreScreen = filterSettingsOutOfMenuItems(additionalItemsFromMoreMenu);

        // Hide survey menu item if there are no active surveys
        if (shouldAddSurveyMenuItem()) {
            // The survey entry is appended after the Settings filter, so it always sits last on
            // the more screen.
            modulesForMoreScreen.add(getSurveyMenuModule());
        }

        return getNavigationItemsFromModules(modulesForMoreScreen);
    }

    private List<Module> filterSettingsOutOfMenuItems(List<Module> moduleToBeFiltered) {
        return StreamSupport.stream(moduleToBeFiltered).filter(module -> !module.getClassName().equals("Settings")).collect(Collectors.toList());
    }

    @NonNull
    private Module getSurveyMenuModule() {
        // The active survey count goes into the module count, and getNavigationItemsFromModules
        // then copies it to the navigation item.
        int surveyCount = SurveyRepository.getActiveSurveys().size();
        Module module = new Module();
        module.setClassName(ResourcesUtils.getString(R.string.config_menu_survey_chooser));
        module.setName("menu_survey");
        module.setIcon("ic_exam_registration");
        module.setCount(surveyCount);
        return module;
    }

    private boolean shouldAddSurveyMenuItem() {
        return SurveyRepository.hasActiveSurveys();
    }

    /**
     * Each bottom bar class name is resolved as an Android "id" resource in the app package. Any
     * destination that matches none of them, including an unknown id, counts as being in the more
     * menu.
     */
    public boolean isNavDestinationInMoreMenu(int navDestination) {
        List<NavigationItem> mBottomNavigationItems = getBottomNavigationItems();
        for (NavigationItem item : mBottomNavigationItems) {
            String navigationFragmentName = item.getClassName();
            int navigationFragmentId = BaseUtils.getResources().getIdentifier(navigationFragmentName, "id", PackageInfoUtils.getPackageName());

            if (navigationFragmentId == navDestination) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if the given menu item is present in the visible menu items.
     *
     * @param menuItem The component name of the menu item
     */
    public boolean menuItemIsVisible(String menuItem) {
        List<Module> menuModuleItems = getVisibleMenuModulesFromConfig();
        // The match is made against the module class name, not its module key.
        return StreamSupport.stream(menuModuleItems).anyMatch(module -> module.getClassName().equals(menuItem));
    }

    public String getEmailSupport() {
        return ConfigHandler.getInstance().getSettings().getEmailSupport();
    }

    @Override
    protected String getModuleName() {
        return "menu";
    }

    public MoreMenuAboutSectionItems getMoreMenuAboutSectionItems() {
        Module moreMenuAboutSectionModule = ConfigHandler.getInstance().getMoreMenuAboutSection();
        // The three about-section flags are read separately from the more-menu about-section
        // module with a false default.
        boolean isAppShareVisible = AttributeUtils.getBooleanWithFalseDefault(moreMenuAboutSectionModule, "has_app_share");
        boolean isAppRateVisible = AttributeUtils.getBooleanWithFalseDefault(moreMenuAboutSectionModule, "has_app_rate");
        boolean isFeedbackVisible = AttributeUtils.getBooleanWithFalseDefault(moreMenuAboutSectionModule, "has_feedback");
        return new MoreMenuAboutSectionItems(isAppShareVisible, isAppRateVisible, isFeedbackVisible);
    }

    public String getUrlWebMail() {
        return ConfigHandler.getInstance().getSettings().getUrlWebMail();
    }
}
