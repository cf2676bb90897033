// Stand-in for material-calendarview 2.x (customised API not served): what a decorator sets on a day.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {

    Drawable background, startBackground, endBackground;

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    /** Background of the first day of a selected range. */
    public void setStartBackgroundDrawable(Drawable drawable) {
        startBackground = drawable;
    }

    /** Background of the last day of a selected range. */
    public void setEndBackgroundDrawable(Drawable drawable) {
        endBackground = drawable;
    }
}
