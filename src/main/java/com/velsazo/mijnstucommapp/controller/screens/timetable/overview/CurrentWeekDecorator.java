/*
 * Highlights the days in its provider's selected-dates list, which CalendarController fills only
 * when a week is selected, by setting separate start, end and middle background drawables on each
 * matching cell.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class CurrentWeekDecorator implements DayViewDecorator {
	
	private final CalendarDecoratorProvider provider;
	
	public CurrentWeekDecorator(CalendarDecoratorProvider provider) {
		this.provider = provider;
	}
	
	@Override
	public void decorate(DayViewFacade view) {
		view.setStartBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.bg_rounded_corners_left_side_white));
		view.setEndBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.bg_rounded_corners_right_side_white));
		view.setBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.bg_square_white));
	}
	
	@Override
	public boolean shouldDecorate(CalendarDay day) {
		List<CalendarDay> selectedDates = provider.getSelectedDates();
		// Reads the provider's list on every call instead of caching it, so a refilled list shows
		// up once the decorators are invalidated; a null or empty list decorates nothing.
		return selectedDates != null && selectedDates.contains(day);
	}
}
