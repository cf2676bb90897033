/*
 * Contract for an object that receives selected-date callbacks from the calendar view and reports
 * which days are currently selected.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public interface CalendarDecoratorProvider extends MaterialCalendarView.SelectedDateListener {
    List<CalendarDay> getSelectedDates();
}
