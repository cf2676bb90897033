// Stand-in for material-calendarview 2.x (customised API not served): the display modes.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS, WEEKS
}
