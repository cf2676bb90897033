/*
 * Timetable screen that connects TimetableViewModel to a calendar header and an events list. After
 * the view is created it waits for the calendar's first layout pass. It uses the measured height
 * as the list's header offset, builds the adapter, and only then subscribes to the view model, so
 * every observer that touches the adapter runs after the adapter exists. Date, display-type and
 * error updates flow from the view model into CalendarController, the adapter and a
 * return-to-today button. Tab reselection, refresh and lifecycle calls flow back into the view
 * model.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.databinding.TimetableFragmentBinding;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.joda.time.DateTime;

/**
 * Reselecting this screen's tab jumps to today; the listener is registered only between onResume
 * and onPause.
 */
public class TimetableFragment extends BaseFragment<TimetableFragmentBinding, TimetableViewModel> implements MainActivity.ReselectListener {

    /**
     * calendarManager is created in onViewCreated, but adapter only after the first layout, so
     * adapter is null until then.
     */
    private CalendarController calendarManager;
    private TimetableAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.timetable_fragment;
    }

    /**
     * Runs once, with the calendar view's measured height in pixels. Observers are registered here
     * rather than in onViewCreated because several of them dereference adapter, which is null
     * before this point.
     */
    private void setupAdapter(int calendarViewHeight) {
        adapter = new TimetableAdapter(viewModel);
        adapter.setHeaderOffset(calendarViewHeight);
        binding.eventsRecyclerView.setAdapter(adapter);
        observeViewModel();
    }

    private void updateCalendarType(CalendarDisplayType type) {
        calendarManager.setCalendarType(type, viewModel.currentDate.getValue());
    }

    private void showEvents(LinkedHashMap<String, ArrayList<TimetableEvent>> events) {
        adapter.setEvents(events);
    }

    private void initCalendarManager() {
        calendarManager = new CalendarController(binding.calendarView, viewModel);
    }

    /**
     * The listener removes itself on its first call, so the adapter is built and the observers
     * registered a single time even though global layout fires repeatedly. If the observer is no
     * longer alive, nothing is registered and the adapter is never created.
     */
    private void setupLayoutListener() {
        ViewTreeObserver vto = binding.calendarView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.calendarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = binding.calendarView.getHeight();
                    setupAdapter(height);
                }
            });
        }
    }

    private void observeViewModel() {
        LifecycleOwner lifecycleOwner;
        try {
            // getViewLifecycleOwner throws when the fragment has no view. In that case the failure
            // is logged together with the activity's window focus, and no observers are attached.
            lifecycleOwner = getViewLifecycleOwner();
        } catch (Exception e) {
            boolean windowFocus = getActivity() != null ? getActivity().hasWindowFocus() : false;
            CrashReporter.logError(tag + "_setupObservers(). getViewLifeCycleOwner is NULL, perhaps the state of the fragment was 'destroy'. Boolean windowHasFocus: " + windowFocus, new Throwable(e));
            return;
        }

        // LiveData hands each new observer its latest value, so the date set by selectDefaultDate
        // in onViewCreated still reaches onCurrentDateChanged once these observers attach.
        viewModel.getStateLiveData().observe(lifecycleOwner, this::onStateChanged);
        viewModel.getEventsLiveData().observe(lifecycleOwner, this::showEvents);
        viewModel.toggleChevronEvent.observe(lifecycleOwner, it -> binding.headerView.toggleChevron());
        viewModel.resetEvent.observe(lifecycleOwner, it -> adapter.reloadCalendarHolder());
        viewModel.currentDate.observe(lifecycleOwner, this::onCurrentDateChanged);
        viewModel.scrollToDateEvent.observe(lifecycleOwner, this::onScrollToDateEvent);
        // The loading flag changes the adapter's header offset.
        viewModel.isLoadingEvent.observe(lifecycleOwner, it -> adapter.updateHeaderOffset(it));
        viewModel.displayType.observe(lifecycleOwner, this::updateCalendarType);
        // Emits true while the display type is UNSELECTED, which opens the week-or-day choice
        // dialog.
        viewModel.getUnselectedLiveData().observe(lifecycleOwner, this::showCalendarTypeDialog);

    }

    /* RESPOND VIEWMODEL EVENTS */
    private void animateReturnButton(DateTime date) {
        // Slides the return button out of view when the date already shows today in day mode or
        // the current week in week mode, and back into place otherwise.
        FrameLayout returnButton = binding.returnButtonContainer;
        Resources res = binding.returnButtonContainer.getContext().getResources();

        CalendarDisplayType type = viewModel.displayType.getValue();

        // With a null or UNSELECTED display type neither branch runs and the button is left where
        // it is.
        if ((DateTimeUtil.isToday(date) && type != null && type.equals(CalendarDisplayType.DAY)) ||
                (DateTimeUtil.isCurrentWeek(date) && type != null && type.equals(CalendarDisplayType.WEEK))) {
            // The target offset is the button height plus its bottom margin plus the bottom
            // navigation height, which moves the button below the navigation bar; for example,
            // dimensions of 48, 16 and 56 pixels give a translation of 120.
            float targetY = res.getDimension(R.dimen.timetable_return_button_height) + res.getDimension(R.dimen.timetable_return_button_margin_bottom) + res.getDimension(R.dimen.bottom_navigation_height);
            returnButton.animate()
                    .translationY(targetY).setDuration(325)
                    .start();
        } else if (type != null && !type.equals(CalendarDisplayType.UNSELECTED)) {
            // Show button
            returnButton.setVisibility(View.VISIBLE);
            returnButton.animate()
                    .translationY(0)
                    .setDuration(325)
                    .start();
        }
    }

    /**
     * Null dates are ignored so the adapter never receives one.
     */
    private void onScrollToDateEvent(DateTime dateToShow) {
        if (dateToShow != null) {
            adapter.scrollToDate(dateToShow);
        }
    }

    /**
     * DONT_SHOW and any other value leave the adapter unchanged.
     */
    private void onStateChanged(ErrorType errorType) {
        if (errorType == ErrorType.NO_INTERNET) {
            adapter.showNoInternet();
        } else if (errorType == ErrorType.NO_DATA) {
            adapter.showNoSubscription();
            // When there is no data, the calendar is also moved back to today.
            calendarManager.selectToday();
        }
    }

    /**
     * The positive button chooses week view and the negative button day view. Either goes through
     * setDisplayType, which stores the choice in the repository and loads events for the current
     * date.
     */
    private void showCalendarTypeDialog(Boolean shouldShowDialog) {
        if (Boolean.TRUE.equals(shouldShowDialog)) {

            DialogMessage dialog = new DialogMessage();
            dialog.setTitleId(R.string.timetable_calendar_type_selection_dialog_title);
            dialog.setDescriptionId(R.string.timetable_calendar_type_selection_dialog_message);

            dialog.setPositiveButtonTextId(R.string.timetable_calendar_type_selection_dialog_button_week);
            dialog.setOnPositiveButtonRunnable(() -> viewModel.setDisplayType(CalendarDisplayType.WEEK));

            dialog.setNegativeButtonTextId(R.string.timetable_calendar_type_selection_dialog_button_day);
            dialog.setOnNegativeButtonRunnable(() -> viewModel.setDisplayType(CalendarDisplayType.DAY));

            // The dialog is handed to the navigation destination as its "dialog_message" argument.
            viewModel.navigateWithArgs(R.id.action_Timetable_to_DynamicDialog, false, "dialog_message", dialog);
        }
    }

    /**
     * The calendar selection follows every non-null date, but the return button is only animated
     * when the config enables it.
     */
    private void onCurrentDateChanged(DateTime newDate) {
        if (newDate != null) {
            calendarManager.selectDate(newDate);
            // Whenever the current date changes, re-evaluate for the back button.
            if (viewModel.shouldShowReturnButton()) {
                animateReturnButton(newDate);
            }
        }
    }

    private void selectDefaultDate() {
        viewModel.selectDefaultDate();
    }

    /* RESPOND USER EVENTS */
    @Override
    public void onReselected() {
        // Does nothing if today is already the selected day.
        viewModel.goToToday();
    }


    /* LIFECYCLE FUNCTIONS */

    @Override
    public void onPause() {
        super.onPause();
        // Only a MainActivity host registers or unregisters the listener; other hosts are skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeReselectListener(this);
        }
        // Resets isLoadingEvent to false when leaving the screen; the header offset observer
        // follows that change.
        viewModel.setLoading(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addReselectListener(this);
        }
        // Re-reads the repository's free-days flag into the access flag on every resume.
        viewModel.refreshSubscription();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout listener is queued first but fires only after this method returns, so
        // calendarManager already exists when the adapter and observers are set up.
        setupLayoutListener();
        initCalendarManager();
        // Pulling 100 pixels triggers a refresh.
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        UiUtils.applySwipeRefreshColors(binding.swipeRefreshLayout);
        // Sets the view model's date to the previously viewed date, or now, and starts loading for
        // it; the fragment sees the result once its observers attach.
        selectDefaultDate();
    }
}
