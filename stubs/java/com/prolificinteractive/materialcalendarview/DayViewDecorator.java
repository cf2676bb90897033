// Stand-in for material-calendarview 2.x (customised API not served): decorates the days it picks.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
