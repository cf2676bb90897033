package com.velsazo.mijnstucommapp.timetable.adapter;

import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableViewModel;

/**
 * Provides the timetable view model to bound views.
 */
public interface TimetableViewModelProvider {

    /**
     * Returns the view model that bound views call into.
     */
    TimetableViewModel getViewModel();
}
