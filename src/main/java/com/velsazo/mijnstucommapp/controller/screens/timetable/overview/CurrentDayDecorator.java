/*
 * Gives the calendar cell whose date equals the day captured at construction a white circular
 * background; the calendar asks shouldDecorate for each day and applies decorate to the cells that
 * match.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

/**
 * Decorate all the dates fall into this day to denote current day on the calendar.
 */
public class CurrentDayDecorator implements DayViewDecorator {
	
	private final CalendarDay today;
	
	public CurrentDayDecorator() {
		// Captured once and final, so a decorator left in place past midnight keeps marking the
		// earlier day.
		today = CalendarDay.today();
	}

	@Override
	public void decorate(DayViewFacade view) {
		view.setBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.ic_circle_white20));
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		return today.equals(day);
	}
	
}
