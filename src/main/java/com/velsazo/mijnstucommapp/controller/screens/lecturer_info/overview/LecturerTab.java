package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import com.velsazo.studentapp.R;

/*
Tabs of the lecturer overview, each with a title and a placeholder message
shown when the tab has no data.
 */
public enum LecturerTab {
    /**
     * Only ABSENT selects the absent-members source in the overview; every other tab loads members
     * by department.
     */
    ABSENT(R.string.staffmembers_tab_absent, R.string.staffmembers_placeholder_no_absent_lecturers_data),
    INFO(R.string.staffmembers_tab_info, R.string.staffmembers_placeholder_no_lecturers_data);

    private final int titleResId;
    private final int placeholderResId;

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getTitleResId() {
        return titleResId;
    }


    LecturerTab(int titleResId, int placeholderResId) {
        this.titleResId = titleResId;
        this.placeholderResId = placeholderResId;
    }
}
