/*
 * Answers the timetable screen's questions from the "module_timetable" config module and from app
 * resources. The constructor looks up the "module_timetable_search" sub-module once and keeps it,
 * and the search methods read that kept reference. When the sub-module is absent, the search icon
 * is hidden and both search lists come back empty after an error is logged. The other flags come
 * from module attributes with a default value, or from fixed resources.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.models.config.Module;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigProviderTimetable extends BaseConfigProvider {

    /**
     * Assigned only in the constructor, and stays null when the config module or its search
     * sub-module is missing.
     */
    private Module timetableSearchModule;

    /**
     * The search sub-module is resolved only here. If module is not set when this body runs,
     * search stays off for this instance.
     */
    public ConfigProviderTimetable() {
        // Prevent accidental null pointers
        if (module != null) {
            timetableSearchModule = module.getModule("module_timetable_search");
        }
    }

    @Override
    protected String getModuleName() {
        return "module_timetable";
    }

    public int getCalendarFirstDayOfWeek() {
        return ResourcesUtils.getInteger(R.integer.first_week_day);
    }

    public boolean shouldShowGoBackButton() {
        return checkModuleAttributeVisibilityDefaultTrue("should_show_go_back_button");
    }

    /**
     * Matches by exact name against the direct sub-modules only. The loop variable shadows the
     * module field.
     */
    public boolean hasModuleTimetableSubscription() {
        for (Module module : module.getModules()) {
            if (module.getName().equals("module_timetable_subscriptions")) {
                return true;
            }
        }
        return false;
    }

    public String[] getHideWhenEmptyList() {
        return ResourcesUtils.getStringArray(R.array.event_presenter_hide_when_empty);
    }

    public List<String> getRequestedDetailScreenFields() {
        return Arrays.asList(ResourcesUtils.getStringArray(R.array.event_presenter_visibility));
    }

    public boolean shouldShowLecturersCard() {
        return checkModuleAttributeVisibilityDefaultTrue("show_lecturers");
    }

    /**
     * Defaults to false, unlike the other two attribute flags here, which default to true.
     */
    public boolean shouldDisplayHideScheduleFreeDaysSwitch() {
        return checkModuleAttributeVisibilityDefaultFalse("should_show_toggle_empty_days");
    }


    /**
     * Each sub-module name is looked up in R.string. The resulting string is then used as a
     * second resource name, and that one gives the displayed label. List order follows the config
     * order.
     */
    public List<String> getSearchTypeNames() {
        List<String> searchTypeNames = new ArrayList<>();

        if (timetableSearchModule != null) {
            Module[] modules = timetableSearchModule.getModules();
            for (Module searchModule : modules) {
                // Two-step lookup: the sub-module name resolves to a string whose value is itself
                // a resource name, and the string of that second resource is the label that gets
                // added.
                String searchModuleName = ResourcesUtils.getString(AndroidUtil.getResourceIdOrLog(searchModule.getName(), R.string.class));
                int searchModuleNameId = AndroidUtil.getResourceIdOrLog(searchModuleName, R.string.class);
                searchTypeNames.add(ResourcesUtils.getString(searchModuleNameId));
            }
        } else {
            CrashReporter.logError(baseConfigTag  + "getSearchTypeNames: Timetable search module is null!", new NullPointerException());
        }

        return searchTypeNames;
    }

    /**
     * One entry per search sub-module, in config order, taken from the R.string resource named
     * after the sub-module.
     */
    public List<String> getSearchTypes() {
        List<String> searchTypes = new ArrayList<>();

        if (timetableSearchModule != null) {
            Module[] modules = timetableSearchModule.getModules();

           // Each entry is the value of the string resource named after the sub-module. The same
           // key is the first step of getSearchTypeNames, so the two lists line up by index.
           for (Module searchModule : modules) {
               int id = AndroidUtil.getResourceIdOrLog(searchModule.getName(), R.string.class);
               searchTypes.add(ResourcesUtils.getString(id));
           }
        } else {
            CrashReporter.logError(baseConfigTag  + "_getSearchTypes: Timetable search module is null!", new NullPointerException());
        }

        return searchTypes;
    }

    /**
     * Depends only on the search sub-module being present in config, not on whether it has any
     * children.
     */
    public boolean shouldShowSearchTimetableIcon() {
        return timetableSearchModule != null;
    }

    public boolean shouldShowTimetableSubscriptionWizard() {
        return ResourcesUtils.getBoolean(R.bool.timetable_wizard_active);
    }
}
