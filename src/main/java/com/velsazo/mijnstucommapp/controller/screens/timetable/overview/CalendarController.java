package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.util.Pair;

import androidx.core.graphics.ColorUtils;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

/**
 * Keeps the month calendar's selection in step with the display type, and supplies the week
 * decorator with the selected days.
 */
public class CalendarController implements CalendarDecoratorProvider {

    public final String logTag = CalendarController.class.getSimpleName();
    private final TimetableViewModel viewModel;
    private final MaterialCalendarView calendarView;
    private final Handler handler;
    /**
     * Filled only when a week is selected and cleared in day mode.
     */
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private CalendarDisplayType displayType;


    CalendarController(MaterialCalendarView calendarView, TimetableViewModel viewModel) {
        this.calendarView = calendarView;
        this.viewModel = viewModel;
        // Bound to the thread that builds the controller, which must have a Looper.
        handler = new Handler();

        // Default to Day.
        displayType = CalendarDisplayType.DAY;

        // Runs after displayType and handler are set.
        setupCalendar();
    }

    @Override
    public List<CalendarDay> getSelectedDates() {
        return selectedDates;
    }

    private DateTime toLocalDate(CalendarDay day) {
        return new DateTime().withDate(day.getYear(), day.getMonth(), day.getDay());
    }

    /**
     * Provides the text colors based on state
     *
     * @return a ColorStateList with the colors for each given control state.
     */
    private ColorStateList createTextColorList() {
        // A ColorStateList takes the first spec that matches, so pressed beats checked, checked
        // beats disabled, and the empty spec is the fallback.
        return new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        }, new int[]{
                viewModel.getSelectedTextColor(),
                viewModel.getSelectedTextColor(),
                ColorUtils.setAlphaComponent(viewModel.getTextColor(), 51),        // Making the disabled color alpha 20%
                viewModel.getTextColor(),
        });
    }

    /**
     * Register a listener so the calendar can respond to user input.
     * The view model is told about the selected date.
     */
    private void setupDateListener() {
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            // Make sure the date has actually been selected. Otherwise, we don't need to do anything.
            if (selected) {
                // Drops everything queued on this handler before the new date is passed on.
                handler.removeCallbacksAndMessages(null);        // Cancel any previous runnables
                viewModel.selectDate(toLocalDate(date));
            }
        });
    }

    /**
     * Register a listener that passes the date of the newly shown month to the view model.
     */
    private void setupMonthListener() {
        calendarView.setOnMonthChangedListener((materialCalendarView, date) -> {
            // Changing month selects nothing. Only the new month's date reaches the view model's
            // pendingDate.
            viewModel.pendingDate.setValue(toLocalDate(date));
        });
    }

    /**
     * Setup the calendar.
     */
    private void setupCalendar() {
        calendarView.setSelectedDateListener(this);

        //Set the builder to be able to configure the calendar setup the way we want it.
        MaterialCalendarView.StateBuilder setupBuilder = calendarView.state().edit();
        setupBuilder.setFirstDayOfWeek(DayOfWeek.of(viewModel.getFirstDayOfWeek()));
        setupBuilder.setCalendarDisplayMode(CalendarMode.MONTHS);    // Show all months in the calendar
        setupBuilder.commit();
        calendarView.setTopbarVisible(false);    // Hide the top bar
        calendarView.setDynamicHeightEnabled(false);    // Disable calendar's ability to dynamically change height.
        calendarView.setCurrentDayDecorator(new CurrentDayDecorator());    // Highlight the current day on the calendar.
        calendarView.setCurrentWeekDecorator(new CurrentWeekDecorator(this));    // Highlight the selected week on the calendar.
        // Matches the DAY default. setCalendarType switches this to week selection.
        calendarView.setSelectionType(MaterialCalendarView.SelectionType.DAY);        // Default to selecting a day
        calendarView.setWeekDayColor(viewModel.getTextColor());        // Color of the days of the week
        calendarView.setDayViewTextColor(createTextColorList());    // Use the Color state list to change textview color

        setupMonthListener();
        setupDateListener();
    }

    public void selectToday() {
        selectDate(DateTime.now());
    }


    public void setCalendarType(CalendarDisplayType displayType, DateTime date) {
        this.displayType = displayType;

        switch (displayType) {
            case WEEK:
                calendarView.setSelectionType(MaterialCalendarView.SelectionType.WEEK);
                break;
            default:
                calendarView.setSelectionType(MaterialCalendarView.SelectionType.DAY);
                break;
        }

        // A null date still changes the selection type but leaves the old selection, and it is
        // reported.
        if (date != null) {
            selectDate(date);
        } else {
            String message = logTag + "setCalendarType: selected date is null! This should never happen. Inspection required!";
            CrashReporter.logError(message, new Exception(message));
        }
    }

    public void selectDate(DateTime date) {
        calendarView.clearSelection();
        LocalDate calendarDate = LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        calendarView.setCurrentDate(calendarDate);

        switch (displayType) {
            case WEEK:
                // Select the whole week and remember it for the week decorator
                Pair<DateTime, DateTime> startAndEnd = DateTimeUtil.getWeekRange(date, viewModel.getFirstDayOfWeek());
                CalendarDay startDate = CalendarDay.from(LocalDate.of(
                        startAndEnd.first.getYear(),
                        startAndEnd.first.getMonthOfYear(),
                        startAndEnd.first.getDayOfMonth()));
                CalendarDay endDate = CalendarDay.from(LocalDate.of(
                        startAndEnd.second.getYear(),
                        startAndEnd.second.getMonthOfYear(),
                        startAndEnd.second.getDayOfMonth()));
                calendarView.selectRange(startDate, endDate);
                // Refilled right after the range selection and before the next calendar call, so
                // the list holds exactly the days the calendar selected for the week.
                selectedDates.clear();
                selectedDates.addAll(calendarView.getSelectedDates());
                calendarView.invalidateDecorators();
                break;
            // Any display type other than WEEK selects a single day.
            default:
            case DAY:
                calendarView.setSelectedDate(calendarDate);
                selectedDates.clear();
                calendarView.invalidateDecorators();
                break;
        }
    }
}
