/*
 * Decides which lecturer tabs exist and which lecturer details are shown. getActiveTabs builds the
 * tab list from two module attributes and falls back to INFO, so the list always holds at least
 * one tab. The tab count, the screen title and the position lookup all derive from that list and
 * rebuild it on every call. Detail fields and image visibility come from app resources instead of
 * the module.
 */
package com.velsazo.mijnstucommapp.config;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerTab;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigProviderLecturerInfo extends BaseConfigProvider {

    @Override protected String getModuleName() {
        return "module_staffmembers";
    }

    public boolean areTabsEnabled() {
        return getActiveTabs().size() > 1;
    }

    public List<LecturerTab> getActiveTabs() {
        List<LecturerTab> activeTabs = new ArrayList<>();
        // With both attributes set the result is [INFO, ABSENT] and areTabsEnabled returns true;
        // with neither set, the fallback below gives [INFO].
        if (showAllLecturersTab()) {
            activeTabs.add(LecturerTab.INFO);
        }
        if (showAbsentLecturersTab()) {
            activeTabs.add(LecturerTab.ABSENT);
        }
        if (activeTabs.isEmpty()) {
            activeTabs.add(LecturerTab.INFO);
        }
        return activeTabs;

    }

    public String getLecturerTitle() {
        // The absent-lecturers title is used only when ABSENT is the sole tab.
        final int fragmentTitle = onlyHasAbsentTab() ? R.string.fragment_title_lecturers_info_absent : R.string.fragment_title_lecturers_info_general;
        return ResourcesUtils.getString(fragmentTitle);
    }

    public List<String> getRequestedDetailScreenFields() {
        return Arrays.asList(ResourcesUtils.getStringArray(R.array.lecturer_info_visibility));
    }

    public LecturerTab getSelectedLecturerTab(int position) {
        // Position indexes the active tab list, so a position of 2 or more, or any negative one,
        // throws IndexOutOfBoundsException.
        return getActiveTabs().get(position);
    }

    private boolean onlyHasAbsentTab() {
        List<LecturerTab> activeTabs = getActiveTabs();
        return activeTabs.size() == 1 && activeTabs.get(0) == LecturerTab.ABSENT;
    }

    public boolean shouldLecturerImagesBeShown() {
        return ResourcesUtils.getBoolean(R.bool.lecturer_info_show_image);
    }

    private boolean showAbsentLecturersTab() {
        return checkModuleAttributeVisibilityDefaultFalse("has_absent_lecturers");
    }

    private boolean showAllLecturersTab() {
        return checkModuleAttributeVisibilityDefaultFalse("has_all_lecturers");
    }

    public boolean shouldShowLecturerAbbreviation() {
        return checkModuleAttributeVisibilityDefaultFalse("showAbbreviation");
    }

    public boolean shouldShowLecturerFaculty() {
        return checkModuleAttributeVisibilityDefaultFalse("showFaculty");
    }

    public boolean showCallButton() {
        return checkModuleAttributeVisibilityDefaultFalse("showPhoneField");
    }

    public boolean showEmailButton() {
        return checkModuleAttributeVisibilityDefaultFalse("showEmailField");
    }
}
