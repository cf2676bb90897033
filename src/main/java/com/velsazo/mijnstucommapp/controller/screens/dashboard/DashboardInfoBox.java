/*
 * Lists the card types a dashboard can show and matches each to a configuration module by class
 * name. When a match is found, the module's ordering replaces the card's default sort order.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard;

import com.velsazo.mijnstucommapp.models.config.Module;

public enum DashboardInfoBox {
    UPDATE_NOTIFICATION("updateNotificationDoesNotHaveClassName", 0, false),
    DEPRECATED_NOTIFICATION("deprecatedNotificationDoesNotHaveClassName", 0, false),
    TIMETABLE("Timetable", 1, true),
    RESULTS("Results", 2, true),
    NEWS("News", 3, true);

    public final String moduleClassName;
    public final boolean enabled;
    /**
     * Not final: fromModule overwrites it on the enum constant, so the new order is shared by
     * every later use of that constant.
     */
    private int ordering;

    DashboardInfoBox(String moduleClassName, int ordering, boolean enabled) {
        this.moduleClassName = moduleClassName;
        this.ordering = ordering;
        this.enabled = enabled;
    }

    /**
     * Returns the first type whose class name equals the module's, or null when none matches. For
     * example, a "Results" module with ordering 5 makes RESULTS sort at 5.
     */
    public static DashboardInfoBox fromModule(Module module) {
        for (DashboardInfoBox type : DashboardInfoBox.values()) {

            if (type.moduleClassName.equals(module.getClassName())) {
                type.ordering = module.getOrdering();
                return type;
            }
        }

        return null;
    }

    public Integer getSortOrder() { return ordering; }
}
