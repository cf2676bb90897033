// Stand-in for material-calendarview 2.x with the customised members the app calls (no served release has
// them): shows one month of days, marks the selection through the decorators and reports the day tapped.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    public enum SelectionType { DAY, WEEK }

    public interface OnDateSelectedListener {
        void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
    }

    /** Supplies the days of the selected range, whose first and last day get their own background. */
    public interface SelectedDateListener {
        List<CalendarDay> getSelectedDates();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private DayOfWeek first = firstDayOfWeek;

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            first = day;
            return this;
        }

        /** Only the month mode is drawn. */
        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            return this;
        }

        public void commit() {
            firstDayOfWeek = first;
            render();
        }
    }

    private final List<CalendarDay> selected = new ArrayList<>();
    /**
     * Monday whatever the locale in this stub; the library, when no attribute or state sets the
     * first day of the week, takes it from the default locale.
     */
    private DayOfWeek firstDayOfWeek = DayOfWeek.MONDAY;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private SelectionType selectionType = SelectionType.DAY;
    private DayViewDecorator currentDayDecorator, currentWeekDecorator;
    private SelectedDateListener selectedDateListener;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private int weekDayColor = Color.BLACK;
    private ColorStateList dayTextColor;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        render();
    }

    public State state() {
        return new State();
    }

    /** The stand-in has no top bar. */
    public void setTopbarVisible(boolean visible) {
    }

    /** The stand-in always shows six rows. */
    public void setDynamicHeightEnabled(boolean enabled) {
    }

    public void setCurrentDayDecorator(DayViewDecorator decorator) {
        currentDayDecorator = decorator;
        render();
    }

    public void setCurrentWeekDecorator(DayViewDecorator decorator) {
        currentWeekDecorator = decorator;
        render();
    }

    public void setSelectedDateListener(SelectedDateListener listener) {
        selectedDateListener = listener;
    }

    public void setSelectionType(SelectionType type) {
        selectionType = type;
        render();
    }

    public void setWeekDayColor(int color) {
        weekDayColor = color;
        render();
    }

    public void setDayViewTextColor(ColorStateList colors) {
        dayTextColor = colors;
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void clearSelection() {
        selected.clear();
        render();
    }

    public void setSelectedDate(LocalDate date) {
        selected.clear();
        selected.add(CalendarDay.from(date));
        render();
    }

    public void selectRange(CalendarDay first, CalendarDay last) {
        selected.clear();
        for (LocalDate d = first.getDate(); !d.isAfter(last.getDate()); d = d.plusDays(1)) {
            selected.add(CalendarDay.from(d));
        }
        render();
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public void invalidateDecorators() {
        render();
    }

    /** Shows the month of the given date; a new month is reported to the month listener. */
    public void setCurrentDate(LocalDate date) {
        LocalDate newMonth = date.withDayOfMonth(1);
        // Months change only through this call in this stub, which has no swiping and no arrows;
        // the library's pager also moves to, and reports, the months the user swipes or taps to.
        if (!newMonth.equals(month)) {
            month = newMonth;
            render();
            if (monthListener != null) {
                monthListener.onMonthChanged(this, CalendarDay.from(newMonth));
            }
        }
    }

    private void render() {
        removeAllViews();
        LinearLayout header = row();
        for (int i = 0; i < 7; i++) {
            TextView name = cell(new TextView(getContext()), header);
            name.setText(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            name.setTextColor(weekDayColor);
        }
        List<CalendarDay> range = selectedDateListener != null ? selectedDateListener.getSelectedDates() : selected;
        LocalDate start = month.minusDays((month.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7);
        for (int week = 0; week < 6; week++) {
            LinearLayout days = row();
            for (int i = 0; i < 7; i++) {
                CheckedTextView view = cell(new CheckedTextView(getContext()), days);
                LocalDate date = start.plusDays(week * 7 + i);
                if (date.getMonthValue() != month.getMonthValue()) {
                    continue;
                }
                CalendarDay day = CalendarDay.from(date);
                view.setText(String.valueOf(date.getDayOfMonth()));
                view.setChecked(selected.contains(day));
                if (dayTextColor != null) {
                    view.setTextColor(dayTextColor);
                }
                DayViewFacade facade = new DayViewFacade();
                if (currentDayDecorator != null && currentDayDecorator.shouldDecorate(day)) {
                    currentDayDecorator.decorate(facade);
                }
                if (selectionType == SelectionType.WEEK && currentWeekDecorator != null && currentWeekDecorator.shouldDecorate(day)) {
                    currentWeekDecorator.decorate(facade);
                }
                Drawable background = facade.background;
                if (range != null && !range.isEmpty() && range.get(0).equals(day) && facade.startBackground != null) {
                    background = facade.startBackground;
                } else if (range != null && !range.isEmpty() && range.get(range.size() - 1).equals(day) && facade.endBackground != null) {
                    background = facade.endBackground;
                }
                if (background != null && background.getConstantState() != null) {
                    view.setBackground(background.getConstantState().newDrawable().mutate());
                }
                view.setOnClickListener(v -> {
                    if (selectionType == SelectionType.DAY) {
                        setSelectedDate(date);
                    }
                    if (dateListener != null) {
                        dateListener.onDateSelected(this, day, true);
                    }
                });
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private <T extends TextView> T cell(T view, LinearLayout row) {
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }
}
