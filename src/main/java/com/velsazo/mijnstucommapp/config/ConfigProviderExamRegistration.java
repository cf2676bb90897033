/*
 * Exposes the exam registration display switches. Each is one attribute of the exam registration
 * module, checked with the base class's checkModuleAttributeVisibilityDefaultFalse. Tab, notes,
 * period, study title and button visibility are independent, and no switch depends on another.
 */
package com.velsazo.mijnstucommapp.config;

public class ConfigProviderExamRegistration extends BaseConfigProvider {

    @Override protected String getModuleName() {
        return "module_exam_registration";
    }

    public boolean shouldShowNotes() {
        return checkModuleAttributeVisibilityDefaultFalse("show_notes");
    }

    public boolean shouldShowRegistrationButton() {
        return checkModuleAttributeVisibilityDefaultFalse("registrationable");
    }

    public boolean shouldShowRegistrationPeriod() {
        return checkModuleAttributeVisibilityDefaultFalse("show_registration_period");
    }

    public boolean shouldShowStudyTitle() {
        return checkModuleAttributeVisibilityDefaultFalse("show_study_title");
    }

    public boolean shouldShowTabs() {
        return checkModuleAttributeVisibilityDefaultFalse("has_tab");
    }
}
