/*
 * Holds the state behind the timetable screen: the selected date, the day-or-week display type,
 * and a map of events keyed by repository-built day or week keys. The map is kept in insertion
 * order so that list positions index into it. Selecting a date or changing the display type either
 * scrolls to already loaded events or reloads subscriptions and then events; scrolling to either
 * end of the list loads the adjacent month. Each load replaces the previous repository LiveData
 * feeding eventsMap or subscriptions, so only the latest request writes results. Title, subtitle,
 * error state and button text are LiveData derived from these fields.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.data.state.LoadResult;
import com.velsazo.mijnstucommapp.data.state.LoadStatus;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableDayType;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableGroupMode;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableWeekType;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

public class TimetableViewModel extends BaseViewModel {

    /**
     * Fed by at most one repository source at a time, tracked in eventsSource; its key order must
     * match the adapter rows that updateCurrentDateByPosition maps back to dates.
     */
    private final MediatorLiveData<LinkedHashMap<String, ArrayList<TimetableEvent>>> eventsMap = new MediatorLiveData<>();
    private final MediatorLiveData<ArrayList<Subscription>> subscriptions = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> hasAccess = new MutableLiveData<>();
    public final MutableLiveData<DateTime> currentDate = new MutableLiveData<>();
    /**
     * Only read by the subtitle, which shows its month and year while loading.
     */
    public final MutableLiveData<DateTime> pendingDate = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasModuleSubscription = new MutableLiveData<>();

    private final TimetableRepository repository;
    private ConfigProviderTimetable configProvider;
    public final SingleLiveEvent<DateTime> scrollToDateEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> isLoadingEvent = new SingleLiveEvent<>();
    public final MutableLiveData<CalendarDisplayType> displayType = new MutableLiveData<>();
    public final SingleLiveEvent<Object> toggleChevronEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> resetEvent = new SingleLiveEvent<>();
    /**
     * Kept as a field so onCleared can remove the same instance that the constructor passed to
     * observeForever; it mirrors the repository's display type into displayType.
     */
    private final Observer<CalendarDisplayType> displayTypeObserver = displayType::setValue;

    /**
     * The date shown before navigating to event detail or settings; selectDefaultDate returns to
     * it instead of today.
     */
    private DateTime previousDate;
    private LiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> eventsSource;
    private LiveData<Resource<ArrayList<Subscription>>> subscriptionsSource;

    public TimetableViewModel() {
        this.repository = TimetableRepository.getInstance();
        this.configProvider = new ConfigProviderTimetable();
        this.isLoadingEvent.setValue(false);
        this.hasModuleSubscription.setValue(configProvider.hasModuleTimetableSubscription());
        this.repository.getCalendarDisplayType().observeForever(displayTypeObserver);
        // hasAccess starts from the repository's free-days flag and is refreshed by
        // refreshSubscription.
        this.hasAccess.setValue(repository.shouldHideFreeDays());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removing the forever observer stops the repository's LiveData from keeping this view
        // model referenced after it is cleared.
        repository.getCalendarDisplayType().removeObserver(displayTypeObserver);
    }

    private void preloadAdjacentEvents(boolean loadMonthBefore, boolean loadMonthAfter) {
        // Exactly one direction must be requested. Both false or both true is logged and ignored,
        // for example when onScrolled reports position 0 while also scrolling to the bottom.
        if (loadMonthAfter == loadMonthBefore) {
            // Should not happen
            String msg = tag + "_preloadTimetableEvents: Either load month before or after! loadMonthBefore= " + loadMonthBefore + " loadMonthAfter= " + loadMonthAfter;
            CrashReporter.logError(msg, new Exception(msg));
            return;
        }

        //lazy loading
        isLoading.setValue(true);
        if (currentDate.getValue() != null) {
            LiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> data = repository.getEventsForRange(currentDate.getValue(), getMapType(), getFirstDayOfWeek(), loadMonthBefore, loadMonthAfter);
            // The old source is detached before the new one is added, so results of a superseded
            // request no longer overwrite eventsMap.
            if (eventsSource != null) {
                eventsMap.removeSource(eventsSource);
            }
            eventsSource = data;
            eventsMap.addSource(data, eventsResult -> {
                if (eventsResult != null) {
                    // Loading follows the result's status. Data, when present, replaces the whole
                    // map and scrolls to currentDate as read when the result arrives, not when the
                    // request was made.
                    isLoading.setValue(eventsResult.status == LoadStatus.LOADING);
                    if (eventsResult.data != null) {
                        eventsMap.setValue(eventsResult.data);
                        scrollToDateEvent.setValue(currentDate.getValue());
                    }
                }
            });

        }
    }

    /**
     * Loads the month before when the current date's key is the first loaded key, and the month
     * after when it is the last; a date inside the range loads nothing.
     */
    private void preloadEventsIfNeeded() {
        if (isFirstDate(currentDate.getValue())) {
            preloadAdjacentEvents(true, false);
        } else if (isLastDate(currentDate.getValue())) {
            preloadAdjacentEvents(false, true);
        }
    }

    private boolean hasEventsFor(DateTime date, TimetableGroupMode type) {
        String key = repository.getKey(date, type);
        // In week mode only the last two characters of each key are compared, so any loaded key
        // ending in the same two characters counts as a match. Keys shorter than two characters
        // would throw StringIndexOutOfBoundsException.
        if (type == TimetableGroupMode.MAP_BY_WEEK && eventsMap.getValue() != null) {
            String keyChecked = key.substring(key.length() - 2);
            for (String eventKey : eventsMap.getValue().keySet()) {
                if (eventKey.substring(eventKey.length() - 2).equals(keyChecked)) {
                    return true;
                }
            }
            return false;
        }

        // Day mode, and week mode with no map yet, need an exact key match; no map means no
        // events.
        if (eventsMap.getValue() != null) {
            return eventsMap.getValue().containsKey(key);
        } else {
            return false;
        }
    }

    private void updateCurrentDateByPosition(int visibleAdapterPosition) {

        LinkedHashMap<String, ArrayList<TimetableEvent>> visibleData = eventsMap.getValue();
        if (visibleData != null) {

            // Adapter position p is read as the p-th key in insertion order: keys [a, b, c] with
            // position 1 give the date parsed from b. Out-of-range positions or an empty map leave
            // currentDate unchanged.
            List<String> eventKeys = new ArrayList<>(visibleData.keySet());
            DateTime dateToBeDisplayed;

            // Make sure events are not empty
            if (!eventKeys.isEmpty() && visibleAdapterPosition >= 0 && visibleAdapterPosition < eventKeys.size()) {
                dateToBeDisplayed = repository.getDateTimeFromKey(eventKeys.get(visibleAdapterPosition), getMapType());
                currentDate.setValue(dateToBeDisplayed);
            }
        } else {
            // Scrolling before any events arrived is logged rather than treated as position 0.
            String msg = tag + "_updateCurrentVisibleDateByAdapterPosition: eventsMap.getTarget = null!! position: " + visibleAdapterPosition;
            CrashReporter.logError(msg, new IllegalStateException(msg));
        }
    }

    /**
     * WEEK maps to week grouping; DAY, UNSELECTED and null all fall back to day grouping, the same
     * as getCurrentMapType.
     */
    private TimetableGroupMode getMapType() {
        CalendarDisplayType displayType = this.displayType.getValue();

        TimetableGroupMode type;
        if (displayType == CalendarDisplayType.WEEK) {
            type = TimetableGroupMode.MAP_BY_WEEK;
        } else {
            type = TimetableGroupMode.MAP_BY_DAY;
        }
        return type;
    }

    private boolean isFirstDate(DateTime date) {
        String dateKey = repository.getKey(date, getCurrentMapType());
        // With a null or empty map, firstDateKey stays null and equals(null) is false, so no
        // preload is triggered.
        String firstDateKey = null;
        if (eventsMap.getValue() != null && !eventsMap.getValue().isEmpty()) {
            firstDateKey = eventsMap.getValue().keySet().iterator().next();
        }

        return dateKey.equals(firstDateKey);
    }

    private boolean isLastDate(DateTime date) {
        String dateKey = repository.getKey(date, getCurrentMapType());

        String lastDateKey = null;
        if (eventsMap.getValue() != null && !eventsMap.getValue().isEmpty()) {
            // LinkedHashMap has no direct access to its last key, so all keys are walked; with no
            // map the result is false, as in isFirstDate.
            for (String key : eventsMap.getValue().keySet()) {
                lastDateKey = key;
            }
        }

        return dateKey.equals(lastDateKey);
    }

    /**
     * Uses the same source swap as preloadAdjacentEvents, but asks for the range the repository
     * builds around dateToShow and scrolls to that captured date when data arrives.
     */
    private void loadEventsForDate(DateTime dateToShow) {
        isLoading.setValue(true);
        LiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> data = repository.loadEvents(dateToShow, getMapType(), getFirstDayOfWeek());
        if (eventsSource != null) {
            eventsMap.removeSource(eventsSource);
        }
        eventsSource = data;
        eventsMap.addSource(data, eventsResult -> {
            if (eventsResult != null) {
                isLoading.setValue(eventsResult.status == LoadStatus.LOADING);
                if (eventsResult.data != null) {
                    eventsMap.setValue(eventsResult.data);
                    scrollToDateEvent.setValue(dateToShow);
                }
            }
        });
    }

    /**
     * Subscriptions are fetched first so that a changed subscription set can reset the repository
     * session before events load. On an error the events are still loaded for the date.
     */
    private void loadSubscriptionsAndEvents(DateTime date) {
        isLoading.setValue(true);
        LiveData<Resource<ArrayList<Subscription>>> subscriptionsResultSource = repository.getSubscriptions();
        if (subscriptionsSource != null) {
            subscriptions.removeSource(subscriptionsSource);
        }
        subscriptionsSource = subscriptionsResultSource;
        subscriptions.addSource(subscriptionsResultSource, result -> {
            if (result != null) {
                if (result.hasData()) {
                    handleSubscriptions(date, result);
                } else if (result.hasError()) {
                    loadEventsForDate(date);
                    // isLoading is cleared as soon as the events request starts; the events source
                    // callback then sets it again from the result status.
                    isLoading.setValue(false);
                }
            }
        });
    }

    /* LOCAL FUNCTIONS */

    private void trackReturnButtonClick() {
        // Nothing is logged while no display type is set.
        if (this.displayType.getValue() != null) {
            Bundle params = new Bundle();
            params.putString("display_type", this.displayType.getValue().analyticsValue);
            AnalyticsManager.getInstance().logEventWithParams("timetable_return_button_click", params);
        }
    }


    /**
     * The new type is stored both here and in the repository; events are only scrolled to or
     * loaded when a current date exists.
     */
    private void changeDisplayType(CalendarDisplayType newDisplayType) {
        displayType.setValue(newDisplayType);
        repository.setCalendarDisplayType(newDisplayType);
        if (this.currentDate.getValue() != null && this.displayType.getValue() != null) {
            applyDisplayType(this.currentDate.getValue(), this.displayType.getValue()); // Note: only try to apply display type if current date exists.

        }
    }


    private void applyDisplayType(DateTime newDate, CalendarDisplayType newType) {
        switch (newType) {
            case DAY: {
                // Edge preloading runs first. Then the exact date is scrolled to if it is loaded,
                // or fetched together with subscriptions; the WEEK branch differs only in the
                // group mode it checks.
                preloadEventsIfNeeded();
                if (hasEventsFor(newDate, TimetableGroupMode.MAP_BY_DAY)) {
                    scrollToDateEvent.setValue(newDate);
                } else {
                    loadSubscriptionsAndEvents(newDate);
                }
                break;
            }
            case WEEK: {
                preloadEventsIfNeeded();
                if (hasEventsFor(newDate, TimetableGroupMode.MAP_BY_WEEK)) {
                    scrollToDateEvent.setValue(newDate);
                } else {
                    loadSubscriptionsAndEvents(newDate);
                }
                break;
            }
            // UNSELECTED loads nothing; the fragment shows the type selection dialog instead.
            case UNSELECTED:
            default:
                break;
        }
    }

    private void handleSubscriptions(DateTime date, Resource<ArrayList<Subscription>> result) {
        ArrayList<Subscription> temp = result.getData();
        // The list's hashCode is compared with the stored one; a different value resets the
        // repository session and saves the new hash before events are loaded.
        int newHashcode = temp.hashCode();
        if (repository.hasSubscriptionsChanged(newHashcode)) {
            repository.resetSession();
            repository.saveSubscriptionsHashcode(newHashcode);
        }
        subscriptions.setValue(temp);

        loadEventsForDate(date);
        isLoading.setValue(false);
    }

    /* USER EVENTS */

    public void openEventDetail(TimetableEvent event) {
        // Empties subscriptions and remembers the current date, so selectDefaultDate can restore
        // that date when the screen is shown again.
        subscriptions.setValue(new ArrayList<>());
        previousDate = currentDate.getValue();
        navigateWithArgs(R.id.action_Timetable_to_TimetableEventDetail, false, "event", event);
    }

    public void openSettings() {
        subscriptions.setValue(new ArrayList<>());
        previousDate = currentDate.getValue();
        navigateToScreenAnimated(R.id.action_Timetable_to_TimetableSettings, false);
    }

    /* GETTERS AND SETTERS */

    public TimetableGroupMode getCurrentMapType() {
        CalendarDisplayType displayType = this.displayType.getValue();

        TimetableGroupMode type;
        if (displayType == CalendarDisplayType.WEEK) {
            type = TimetableGroupMode.MAP_BY_WEEK;
        } else {
            type = TimetableGroupMode.MAP_BY_DAY;
        }
        return type;
    }

    public LiveData<LinkedHashMap<String, ArrayList<TimetableEvent>>> getEventsLiveData() {
        return eventsMap;
    }

    public String getMapKey(DateTime date, TimetableGroupMode type) {
        return repository.getKey(date, type);
    }


    public String getTimeLabel(String startTime) {
        DateTime startDate = DateTimeUtil.parseDateTime(startTime);
        return RelativeDateUtils.formatTimeOnly(startDate);
    }

    public TimetableWeekType getEventDetail(String key) {
        return repository.getWeekType(key);
    }

    public TimetableDayType getEventGroup(String dateTime) {
        return repository.getRelativeDayType(dateTime);
    }


    public boolean isEventPast(TimetableEvent event) {
        if (event != null && event.getStartDate() != null) {
            DateTime eventDate = FrameworkDateTimeUtil.parseDateTimeLocal(event.getStartDate());
            return eventDate != null && eventDate.isBeforeNow();
        }

        return false;
    }

    public String getEventTime(TimetableEvent event) {
        if (event != null && event.getStartDate() != null) {
            DateTime startDate = FrameworkDateTimeUtil.parseDateTimeLocal(event.getStartDate());
            return DateTimeUtil.describeDay(startDate, false);
		}
        return "";
    }

    public String getEventDate(TimetableEvent event) {
        if (event != null && event.getStartDate() != null) {
            DateTime eventDate = FrameworkDateTimeUtil.parseDateTimeLocal(event.getStartDate());
            return DateTimeUtil.formatDateIso(eventDate);

        }
        return "";
    }


    /**
     * A null isLoadingEvent counts as not loading.
     */
    public boolean isLoading() {
        return isLoadingEvent.getValue() != null && isLoadingEvent.getValue();
    }

    /**
     * The calendar shows while a card's transparent header is expanded, which is what
     * isLoadingEvent tracks.
     */
    public boolean isCalendarVisible() {
        return isLoading();
    }

    public int getTextColor() {
        return getHeaderTextColor();
    }

    /**
     * Selected days get a white background, so their text takes the header's background colour.
     */
    public int getSelectedTextColor() {
        return getHeaderBackgroundColor();
    }

    public void setDisplayType(CalendarDisplayType displayType) {
        changeDisplayType(displayType);
    }

    public void toggleDisplayType() {
        // WEEK toggles to DAY; DAY, UNSELECTED and null all toggle to WEEK.
        CalendarDisplayType newType = CalendarDisplayType.WEEK;
        if (this.displayType.getValue() == CalendarDisplayType.WEEK) {
            newType = CalendarDisplayType.DAY;
        }
        changeDisplayType(newType);
    }

    public void selectDefaultDate() {
        DateTime today = DateTime.now();
        // A date remembered from leaving for detail or settings takes priority over now.
        selectDate(previousDate != null ? previousDate : today);
    }

    /* OVERRIDES */

    @Override
    protected void onBecameOnline() {
        // Coming back online reloads subscriptions and events for the selected date; with no date
        // nothing happens.
        if (currentDate.getValue() != null) {
            loadSubscriptionsAndEvents(currentDate.getValue());
        }
    }


    public void setLoading(boolean enable) {
        // The fragment uses isLoadingEvent for the header offset, and the title and subtitle use
        // it to switch to their loading text.
        this.isLoadingEvent.setValue(enable);
    }

    public boolean hasSubscription() {
        return repository.shouldHideFreeDays();
    }

    public void refreshSubscription() {
        hasAccess.setValue(repository.shouldHideFreeDays());
    }

    public LiveData<Boolean> getEnabledLiveData(boolean accessCurr) {
        // Each call builds a new mapped LiveData that emits true only when hasAccess and
        // accessCurr are both true.
        return Transformations.map(hasAccess, hasAccess -> hasAccess && accessCurr);
    }


    public boolean shouldShowReturnButton() {
        return configProvider.shouldShowGoBackButton();
    }

    public void onScrolled(int visiblePosition, boolean toBottom) {
        // The current date follows the top visible row first, so any adjacent-month request is
        // built around the newly visible date.
        updateCurrentDateByPosition(visiblePosition);
        // Position 0 requests the month before, and reaching the bottom requests the month after.
        if (visiblePosition == 0 || toBottom) {
            preloadAdjacentEvents(visiblePosition == 0, toBottom);
        }
    }

    public void selectDate(DateTime dateToSelect) {
        // currentDate must be set first because preloadEventsIfNeeded and preloadAdjacentEvents
        // inside applyDisplayType read it. Without a display type, only the date is stored.
        currentDate.setValue(dateToSelect);
        if (this.displayType.getValue() != null) {
            applyDisplayType(dateToSelect, this.displayType.getValue());
        }
    }

    public void goToToday() {
        DateTime today = DateTimeUtil.currentDate().withTimeAtStartOfDay();
        // Dates are compared at start of day, so a current date later on the same day counts as
        // today, and nothing is reloaded or tracked.
        if (currentDate.getValue() == null || !today.isEqual(currentDate.getValue().withTimeAtStartOfDay())) {
            selectDate(today); // Going to today from some other date
            currentDate.setValue(today);
            trackReturnButtonClick();
        }
    }

    public void resetEvents() {
        // The fragment answers these events by toggling the header chevron and reloading the
        // adapter's calendar holder.
        this.toggleChevronEvent.call();
        this.resetEvent.call();
    }

    public void refreshEvents() {
        if (currentDate.getValue() != null) {
            loadSubscriptionsAndEvents(currentDate.getValue());
        } else {
            // A refresh before any date is selected is only logged.
            String msg = tag + "onSwipeToRefresh: currentSelectedDate.getValue() is null. Should never happen! Inspection required";
            CrashReporter.logError(msg, new Exception(msg));
        }
    }

    public LiveData<ErrorType> getStateLiveData() {
        // Each call builds a new combined LiveData. Offline with no events or an empty map gives
        // NO_INTERNET; otherwise, missing or empty subscriptions with a null events map give
        // NO_DATA; anything else hides the error. For example, online with an empty subscription
        // list and an empty but non-null map gives DONT_SHOW. The offline check calls isOffline()
        // rather than using the combined isOnline value.
        return LiveDataMediators.combineLatestTriple(isOnline, eventsMap, subscriptions, (isOnline, response, subs) -> {
            if (isOffline() && (response == null || response.isEmpty())) {
                return ErrorType.NO_INTERNET;
            } else if ((subs == null || subs.isEmpty()) && response == null) {
                return ErrorType.NO_DATA;
            }
            return ErrorType.DONT_SHOW;
        });
    }

    public LiveData<Boolean> getUnselectedLiveData() {
        // True only for UNSELECTED; null maps to false.
        return Transformations.map(displayType, type -> type == CalendarDisplayType.UNSELECTED);
    }

    public int getFirstDayOfWeek() {
        // Passed to every repository events request and to the week label in the title.
        return configProvider.getCalendarFirstDayOfWeek();
    }

    /**
     * Dark mode returns the configured header text colour, while light mode returns a colour
     * resource id.
     */
    public int getHeaderColor() {
        if (isDarkMode()) {
            return darkModeConfig.getCustomHeaderTextColor();
        } else {
            return R.color.default_blue;
        }
    }

    public LiveData<String> getSubtitleLiveData() {
        // dateForType re-emits the current date whenever the display type changes, so the subtitle
        // is reformatted for the new type even though the date is unchanged.
        MediatorLiveData<DateTime> dateForType = new MediatorLiveData<>();
        dateForType.addSource(currentDate, dateForType::setValue);
        dateForType.addSource(displayType, type -> dateForType.setValue(currentDate.getValue()));
        return LiveDataMediators.combineLatestTriple(dateForType, pendingDate, isLoadingEvent, (current, pending, isLoading) -> {
            // While loading with a pending date, only its month and year are shown. Otherwise week
            // mode shows the week description and any other type the day description; with no date
            // the subtitle is empty.
            if (pending != null && Boolean.TRUE.equals(isLoading)) {
                return DateTimeUtil.formatMonthYear(pending);
            } else if (current != null && displayType.getValue() == CalendarDisplayType.WEEK) {
                return DateTimeUtil.getWeekDescription(current);
            } else if (current != null) {
                return DateTimeUtil.describeDay(current, true);
            }
            return "";
        });
    }

    public LiveData<String> getTitleLiveData() {
        // The title is empty while loading. In week mode it labels the week using the configured
        // first day of the week, and other types show the ISO date; the type is read from
        // displayType.getValue(), not from the combined argument.
        return LiveDataMediators.combineNonNullTriple(currentDate, isLoadingEvent, displayType, (current, isLoading, type) -> {
			if (Boolean.TRUE.equals(isLoading))
				return "";
            if (displayType.getValue() == CalendarDisplayType.WEEK) {
                return DateTimeUtil.getWeekLabel(current, getFirstDayOfWeek());
            } else {
                return DateTimeUtil.formatDateIso(current);
            }
        });
    }

    public LiveData<Integer> getReturnButtonText() {
        return Transformations.map(displayType, type -> {
            // UNSELECTED and any other value map to the generic unknown string.
            switch (type) {
                case DAY:
                    return R.string.timetable_return_button_day;
                case WEEK:
                    return R.string.timetable_return_button_week;
                default:
                    return R.string.unknown;
            }
        });
    }
}
