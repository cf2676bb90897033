/*
 * Process-wide timetable store that manages subscriptions through the timetable service and loads
 * calendar events into month-keyed caches. Events are grouped either per day or per week.
 * loadEvents fetches one month, or the full weeks around it, when that month's key is not cached.
 * getEventsForRange then merges the cached current month with the neighbouring month before or
 * after it, fetching the neighbour when missing. setStartAndEndDate writes the shared
 * startTimestamp and endTimestamp fields that each fetch reads right afterwards, so the two steps
 * must stay together. Subscription changes clear both caches so events are fetched again, and
 * display preferences go through SharedPreferencesLocalStorage.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResponseCallback;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.data.state.LoadResult;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableDayType;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableGroupMode;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableWeekType;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.restclient.core.ApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Weeks;
import org.joda.time.base.BaseDateTime;

public class TimetableRepository extends BaseRepository {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TimetableRepository instance;

    /**
     * Last subscription list received by getSubscriptions; replaced wholesale on each response
     * that carries data.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Day-grouped events per month: the outer key is toKey of a month, the inner keys are
     * formatDate day keys in date order, each holding a possibly empty event list.
     */
    private final HashMap<String, LinkedHashMap<String, ArrayList<TimetableEvent>>> dayCache = new HashMap<>();
    /**
     * Week-grouped events per month: the outer key is a toKey month, the inner keys are
     * buildWeekKey keys in chronological order.
     */
    private final HashMap<String, LinkedHashMap<String, ArrayList<TimetableEvent>>> weekCache = new HashMap<>();
    private final MutableLiveData<CalendarDisplayType> calendarDisplayType = new MutableLiveData<>();
    /**
     * Whole-second bounds written by setStartAndEndDate and read by the getTimetableEvents call
     * built right after it.
     */
    private String startTimestamp, endTimestamp;
    /**
     * One live data shared by all getTimetableEvents calls, so every caller observes the latest
     * request's result.
     */
    private MutableLiveData<Resource<ArrayList<TimetableEvent>>> timetableLiveData;

    public static TimetableRepository getInstance() {
        if (instance == null) {
            instance = new TimetableRepository();
        }
        return instance;
    }

    public MutableLiveData<Resource<ArrayList<Subscription>>> getSubscriptions() {
        MutableLiveData<Resource<ArrayList<Subscription>>> subscriptionResponse = new MutableLiveData<>();
        subscriptionResponse.setValue(Resource.loading());
        // On data the caches are dropped because cached events depend on the subscription set;
        // unlike postResult, no idle state follows the result.
        getTimetableService().getSubscriptions().enqueue(response -> {
            if (response.getData() != null) {
                clearCaches();
                subscriptions.clear();
                subscriptions.addAll(response.getData());
            }
            subscriptionResponse.setValue(Resource.fromResponse(response));
        });
        return subscriptionResponse;
    }

    public void resetSession() {
        // Builds an events call with empty bounds only to reach its clearCache method.
        NetworkManager.getInstance().getExplorerClient().getTimetableEvents("", "").clearCache();
    }

    public MutableLiveData<Resource<Void>> addTimetable(SearchResult searchResult, List<TimetableOption> enabledOptions) {
        // Caches are cleared before the request is sent, so the next load refetches whatever the
        // outcome.
        clearCaches();
        MutableLiveData<Resource<Void>> subscriptionResponse = new MutableLiveData<>();
        JsonObject body = new JsonObject();
        body.addProperty("timetable_id", searchResult.getId());
        // timetable_options is sent only when a list is given; null omits the key, while an empty
        // list sends an empty array.
        if (enabledOptions != null) {
            JsonArray jsonArray = new JsonArray();
            for (TimetableOption option : enabledOptions) {
                jsonArray.add(option.getId());
            }
            body.add("timetable_options", jsonArray);
        }
        postResult(getTimetableService().createSubscription(body), subscriptionResponse);
        return subscriptionResponse;
    }

    public void deleteSubscription(Subscription subscription, ResponseCallback<Void> callback) {
        clearCaches();
        // The callback receives the raw response unchanged; caches were already cleared up front.
        getTimetableService().deleteSubscription(subscription.getId()).enqueue(callback::onResponse);
    }

    public boolean hasSubscriptionsChanged(int hashcodeModel2) {
        // Compares the given hash with the one stored by saveSubscriptionsHashcode; any difference
        // counts as changed.
        int hashcodeModel1 = SharedPreferencesLocalStorage.getInstance().getTimetableSubscriptionsHashcode();
        return hashcodeModel2 != hashcodeModel1;
    }

    public void saveSubscriptionsHashcode(int hashcode) {
        SharedPreferencesLocalStorage.getInstance().setTimetableSubscriptionsHashcode(hashcode);
    }

    public MutableLiveData<Resource<ArrayList<TimetableWizardItem>>> searchWizardItems(String query) {
        MutableLiveData<Resource<ArrayList<TimetableWizardItem>>> searchResultResponse = new MutableLiveData<>();
        JsonObject body = new JsonObject();
        // The query goes in a JSON body rather than in the URL.
        body.addProperty("query", query);
        postResult(getTimetableService().getTimetableWizardStep(body), searchResultResponse);
        return searchResultResponse;
    }

    public MutableLiveData<Resource<ArrayList<SearchResult>>> searchTimetables(String query, String type, int context) {
        return toLiveData(getTimetableService().searchTimetable(query, type, context));
    }

    public MutableLiveData<Resource<Void>> saveTimetableOptions(Subscription timetableOption, Subscription timetable, boolean addOption) {

        // Save options in array
        List<TimetableOption> timetableOptions;
        // The model returns its updated option list, and that whole list is sent, so the request
        // carries every enabled option, not only the toggled one.
        if (addOption) {
            timetableOptions = timetable.addEnabledTimetableOption(new TimetableOption(timetableOption.getId(), timetableOption.getName()));
        } else {
            timetableOptions = timetable.removeEnabledTimetableOption(new TimetableOption(timetableOption.getId(), timetableOption.getName()));
        }

        // Create jsonarray
        JsonObject body = new JsonObject();
        body.addProperty("timetable_id", timetable.getId());
        JsonArray timetableOptionsArray = new JsonArray();
        for (TimetableOption option : timetableOptions) {
            timetableOptionsArray.add(option.getId());
        }
        body.add("timetable_options", timetableOptionsArray);

        // Reuses createSubscription with the same body shape as addTimetable to send the complete
        // option set.
        return toLiveData(getTimetableService().createSubscription(body));
    }

    public void hideFreeDays(boolean hideFreeDays) {
        SharedPreferencesLocalStorage.getInstance().setTimetableShouldHideScheduleFreeDays(hideFreeDays);
    }

    public boolean shouldHideFreeDays() {
        return SharedPreferencesLocalStorage.getInstance().shouldScheduleHideFreeDays();
    }

    public MutableLiveData<Resource<Void>> updateSubscription(Subscription timetableOption, Subscription timetable, boolean isEnabled) {
        // The service takes the enabled flag as an int: 1 when enabled, 0 otherwise.
        int state = 0;
        if (isEnabled) {
            state = 1;
        }
        return toLiveData(getTimetableService().updateSubscriptionChild(timetable.getId(), timetableOption.getId(), state));
    }

    public String getKey(DateTime calendarDate, TimetableGroupMode collectionType) {
        // Day keys are formatDate strings; week keys append the week-of-weekyear to the month key,
        // e.g. week 5 gives toKey(date) + "_week_5".
        switch (collectionType) {
            case MAP_BY_DAY:
                return DateTimeUtil.formatDate(calendarDate);
            case MAP_BY_WEEK:
                final String dateKey = toKey(calendarDate);
                final int week = calendarDate.getWeekOfWeekyear();
                return buildWeekKey(dateKey, week);
        }

        // Reached for any other mode, which falls back to a day key.
        return DateTimeUtil.formatDate(calendarDate);
    }

    private String toKey(DateTime date) {
        return DateTimeUtil.formatMonthYearNumeric(date);
    }

    public DateTime getDateTimeFromKey(String key, TimetableGroupMode requestedCollectionType) {
        DateTime result = null;

        try {

            if (requestedCollectionType == TimetableGroupMode.MAP_BY_DAY) {
                result = DateTimeUtil.parseDateString(key);
            } else if (requestedCollectionType == TimetableGroupMode.MAP_BY_WEEK) {
                int week = parseKeySuffix(key);
                // The year is read from characters 3 to 6 of the key, so this relies on the
                // month-year prefix written by toKey placing a four-digit year there; the week
                // comes from the numeric suffix.
                int year = Integer.parseInt(key.substring(3, 7));
                result = DateTimeUtil.createDate(year, week);
            }

        } catch (Exception exc) {
            String errorMsg = logTag + "getDateTimeFromEventMapKey: Couldn't get DateTime from eventMapKey: " + key + " requestedCollectionType: " + requestedCollectionType;
            // Parse failures are logged and null is returned; getWeekType and getRelativeDayType
            // handle that null with a fallback.
            CrashReporter.logError(errorMsg, new NumberFormatException(errorMsg));
        }

        return result;
    }

    public androidx.lifecycle.MutableLiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>>
    loadEvents(DateTime calendarDate, TimetableGroupMode collectionType, int firstWeekDayToBeShownOnCalendar) {
        androidx.lifecycle.MutableLiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> eventsResponse = new MutableLiveData<>();

        // Any mode other than day or week leaves the returned live data without a value.
        if (collectionType == TimetableGroupMode.MAP_BY_DAY) {
            loadEventsByDay(calendarDate, eventsResponse);
        } else if (collectionType == TimetableGroupMode.MAP_BY_WEEK) {
            loadEventsByWeek(calendarDate, eventsResponse, firstWeekDayToBeShownOnCalendar);
        }

        return eventsResponse;
    }

    private void loadEventsByDay(DateTime firstVisibleDate, androidx.lifecycle.MutableLiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> eventsResponse) {
        // The cache key is the month of the given date, so every date in one month shares an
        // entry.
        String mapKey = toKey(firstVisibleDate);

        // A cache hit posts only success, with no loading or finished; a miss sets the month
        // bounds, posts loading, and the callback posts success or error followed by finished.
        if (dayCache.containsKey(mapKey)) {
            // Load value from cache
            eventsResponse.setValue(LoadResult.success(dayCache.get(mapKey)));
        } else {
            // Fetch from network
            setStartAndEndDate(firstVisibleDate, false, null);
            // Reads the bounds just written by setStartAndEndDate.
            ApiCall<ArrayList<TimetableEvent>> eventsCall = getTimetableService().getTimetableEvents(startTimestamp, endTimestamp);
            eventsResponse.setValue(LoadResult.loading());

            eventsCall.enqueue(response -> {
                if (response.getData() != null) {
                    final LinkedHashMap<String, ArrayList<TimetableEvent>> mappedEvents = mapEventsByDay(firstVisibleDate, response.getData());

                    if (mappedEvents != null) {
                        eventsResponse.setValue(LoadResult.success(mappedEvents));
                        // Only a mapped month is cached; errors are not, so a later call fetches
                        // again.
                        dayCache.put(mapKey, mappedEvents);
                    }
                } else if (response.getError() != null) {
                    eventsResponse.setValue(LoadResult.error(response.getError().getCode(), response.getError().getRawError()));
                }
                eventsResponse.setValue(LoadResult.finished());
            });
        }
    }

    private void loadEventsByWeek(DateTime firstVisibleDate, androidx.lifecycle.MutableLiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> eventsResponse
            , int firstWeekDayToBeShownOnCalendar) {
        // Same flow as loadEventsByDay, but the bounds cover the full weeks around the month and
        // the result is grouped per week into weekCache.
        String mapKey = toKey(firstVisibleDate);

        if (weekCache.containsKey(mapKey)) {
            // Load value from cache
            eventsResponse.setValue(LoadResult.success(weekCache.get(mapKey)));
        } else {
            // Fetch from network
            setStartAndEndDate(firstVisibleDate, true, firstWeekDayToBeShownOnCalendar);
            ApiCall<ArrayList<TimetableEvent>> eventsCall = getTimetableService().getTimetableEvents(startTimestamp, endTimestamp);
            eventsResponse.setValue(LoadResult.loading());

            eventsCall.enqueue(response -> {
                if (response.getData() != null) {
                    LinkedHashMap<String, ArrayList<TimetableEvent>> mappedEvents = mapEventsByWeek(firstVisibleDate, firstWeekDayToBeShownOnCalendar, response.getData());

                    if (mappedEvents != null) {
                        eventsResponse.setValue(LoadResult.success(mappedEvents));
                        weekCache.put(mapKey, mappedEvents);
                    }
                } else if (response.getError() != null) {
                    eventsResponse.setValue(LoadResult.error(response.getError().getCode(), response.getError().getRawError()));
                }
                eventsResponse.setValue(LoadResult.finished());
            });
        }
    }

    /**
     * Builds the events to show when paging: the month of calendarDate's week plus the month
     * before it (previous) or after it (otherwise), merged in chronological order.
     */
    public androidx.lifecycle.MutableLiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> getEventsForRange(DateTime calendarDate,
                                                                                                               TimetableGroupMode collectionType,
                                                                                                               int firstDisplayedWeekDay,
                                                                                                               boolean previous,
                                                                                                               boolean next) {
        androidx.lifecycle.MutableLiveData<LoadResult<LinkedHashMap<String, ArrayList<TimetableEvent>>>> eventsResponse = new MutableLiveData<>();

        HashMap<String, LinkedHashMap<String, ArrayList<TimetableEvent>>> cache;
        boolean isWeek;

        if (collectionType == TimetableGroupMode.MAP_BY_DAY) {
            cache = dayCache;
            isWeek = false;
        } else if (collectionType == TimetableGroupMode.MAP_BY_WEEK) {
            cache = weekCache;
            isWeek = true;
        } else {
            cache = null;
            isWeek = false;
        }

        DateTime targetDate;
        String mapKey;
        String mapKeyCurrent;

        if (previous) {
            // The target is the Sunday of the week before calendarDate's week; when calendarDate
            // lies in a month's first week, that Sunday falls in the prior month, so mapKey names
            // that month while mapKeyCurrent names the month of calendarDate's own Sunday.
            targetDate = calendarDate.withDayOfWeek(7).minusWeeks(1);
            mapKey = toKey(targetDate);
            mapKeyCurrent = toKey(calendarDate.withDayOfWeek(7));
        } else {
            // Otherwise the target is the Monday after calendarDate's week, which lands in the
            // following month when calendarDate lies in a month's last week.
            targetDate = calendarDate.withDayOfWeek(1).plusWeeks(1);
            mapKey = toKey(targetDate);
            mapKeyCurrent = toKey(calendarDate.withDayOfWeek(1));
        }

        // Effectively final copies so the callback lambda can capture them.
        final boolean useWeeks = isWeek;
        final boolean wasPrevious = previous;
        final boolean wasNext = next;

        // Loading is posted at once; the cache-hit path then posts success without a finished
        // state.
        eventsResponse.setValue(LoadResult.loading());

        if (cache != null) {

            // Both months must be cached to skip the network; otherwise only the neighbour is
            // fetched, and the current month is read from the cache when the response arrives.
            if (cache.containsKey(mapKey) && cache.containsKey(mapKeyCurrent)) {
                // Load value from cache
                LinkedHashMap<String, ArrayList<TimetableEvent>> newEvents = new LinkedHashMap<>();
                LinkedHashMap<String, ArrayList<TimetableEvent>> cachedEvents = cache.get(mapKey);
                LinkedHashMap<String, ArrayList<TimetableEvent>> currentEvents = cache.get(mapKeyCurrent);

                // Put in order, first events of previous, then events of current, then events of next page
                if (wasPrevious && cachedEvents != null) {
                    // Preload previous month
                    newEvents.putAll(cachedEvents);
                }
                if (currentEvents != null) {
                    // Display current month
                    newEvents.putAll(currentEvents);
                }
                if (wasNext && cachedEvents != null) {
                    // Preload next month
                    newEvents.putAll(cachedEvents);
                }

                // Adjacent entries with the same week-number suffix are collapsed to the first, so
                // a week listed under both months shows once.
                if (useWeeks) {
                    removeDuplicateWeeks(newEvents);
                }

                eventsResponse.setValue(LoadResult.success(newEvents));
            } else {
                // Fetch from network
                setStartAndEndDate(targetDate, useWeeks, firstDisplayedWeekDay);
                // The shared timestamp fields now hold the neighbour's bounds, so the call has to
                // be built before any other load rewrites them.
                ApiCall<ArrayList<TimetableEvent>> eventsCall = getTimetableService().getTimetableEvents(startTimestamp, endTimestamp);

                eventsCall.enqueue(response -> {

                    if (response.getData() != null) {
                        // Put in cache
                        LinkedHashMap<String, ArrayList<TimetableEvent>> mappedEvents;
                        if (useWeeks) {
                            mappedEvents = mapEventsByWeek(targetDate, firstDisplayedWeekDay, response.getData());
                        } else {
                            mappedEvents = mapEventsByDay(targetDate, response.getData());
                        }

                        if (mappedEvents != null) {
                            // The neighbour is cached even when the current month is missing.
                            cache.put(mapKey, mappedEvents);
                        }

                        // The current month is expected from an earlier loadEvents; if it is
                        // absent this is logged and the result holds only the neighbour's events.
                        if (!cache.containsKey(mapKeyCurrent)) {
                            String errorMsg = logTag + "_onSuccess: preloadTimetableMonth. Cache missing!! CurrentMonthKey = " + mapKeyCurrent;
                            CrashReporter.logError(errorMsg, new IllegalStateException(errorMsg));
                        }

                        LinkedHashMap<String, ArrayList<TimetableEvent>> newEvents = new LinkedHashMap<>();
                        LinkedHashMap<String, ArrayList<TimetableEvent>> currentEvents = cache.get(mapKeyCurrent);

                        if (wasPrevious && mappedEvents != null) {
                            // Preload previous month
                            newEvents.putAll(mappedEvents);
                        }
                        if (currentEvents != null) {
                            // Display current month
                            newEvents.putAll(currentEvents);
                        }
                        if (wasNext && mappedEvents != null) {
                            // Preload next month
                            newEvents.putAll(mappedEvents);
                        }

                        // Prevent duplicate weeks where months overlap.
                        if (useWeeks) {
                            removeDuplicateWeeks(newEvents);
                        }

                        eventsResponse.setValue(LoadResult.success(newEvents));
                    } else if (response.getError() != null) {
                        // Errors are not cached; finished is posted after either success or error.
                        eventsResponse.setValue(LoadResult.error(response.getError().getCode(), response.getError().getRawError()));
                    }
                    eventsResponse.setValue(LoadResult.finished());

                });

            }

        }
        return eventsResponse;
    }

    /**
     * Groups a month's events by day. Every day of the month is pre-filled with an empty list, so
     * days without events still appear; a 30-day month yields 30 keys in date order.
     */
    private LinkedHashMap<String, ArrayList<TimetableEvent>> mapEventsByDay(DateTime firstVisibleDate, ArrayList<TimetableEvent> timetableEvents) {
        LinkedHashMap<String, ArrayList<TimetableEvent>> mappedEventsCollection;

        if (firstVisibleDate == null) {
            String errorMsg = logTag + "_mapTimeTableEventsForOneMonth: firstVisibleDate is NULL. Should never happen. Inspection required! timetableEventList: " + timetableEvents;
            CrashReporter.logError(errorMsg, new IllegalStateException(errorMsg));
            return null;
        }

        mappedEventsCollection = new LinkedHashMap<>();
        int daysInMonthToBeShown = firstVisibleDate.dayOfMonth().getMaximumValue();
        // Holds the first day of the month; keys run from it for daysInMonthToBeShown days.
        DateTime firstVisibleDateStartOfWeek = firstVisibleDate.dayOfMonth().withMinimumValue();
        for (int i = 0; i < daysInMonthToBeShown; i++) {
            String eventMapKey = getKey(firstVisibleDateStartOfWeek.plusDays(i), TimetableGroupMode.MAP_BY_DAY);
            mappedEventsCollection.put(eventMapKey, new ArrayList<>());
        }

        Iterator iterator;
        TimetableEvent currentEvent;
        ArrayList<TimetableEvent> eventCollection;
        if (timetableEvents != null) {
            iterator = timetableEvents.iterator();
            while (iterator.hasNext()) {
                currentEvent = (TimetableEvent) iterator.next();
                DateTime dateTime = DateTimeUtil.parseDateTime(currentEvent.getStartDate());

                // Events are keyed with the same formatDate used by getKey, so a start date inside
                // the month finds its pre-filled list; any other date is logged and dropped.
                String mapKey = DateTimeUtil.formatDate(dateTime);
                eventCollection = (ArrayList) mappedEventsCollection.get(mapKey);
                if (eventCollection != null) {
                    eventCollection.add(currentEvent);
                    mappedEventsCollection.put(mapKey, eventCollection);
                } else {
                    String errorMsg = logTag + "_mapTimeTableEventsForOneMonth: Issue getting timetableEventCollection from map for date: " + mapKey + " timetableEvent: " + currentEvent;
                    CrashReporter.logError(errorMsg, new IllegalStateException(errorMsg));
                }
            }
        } else {
            // A null list still returns the empty skeleton, so the caller caches the month with no
            // events.
            String errorMsg = logTag + "_mapTimeTableEventsForOneMonth: timetableEventList is null. Probably received null value from Backend. Inspection required! selectedDate: " + firstVisibleDate;
            CrashReporter.logError(errorMsg, new IllegalStateException(errorMsg));
        }

        return mappedEventsCollection;
    }

    /**
     * Groups a month's events by week, keyed by the month of each week's Sunday plus its
     * week-of-weekyear.
     */
    private LinkedHashMap<String, ArrayList<TimetableEvent>> mapEventsByWeek(DateTime firstVisibleDate, int firstWeekDayToBeShownOnCalendar, ArrayList<TimetableEvent> timetableEvents) {
        LinkedHashMap<String, ArrayList<TimetableEvent>> eventsByWeek;

        if (firstVisibleDate == null) {
            String errorMsg = logTag + "_mapTimeTableEventsForOneMonth: firstVisibleDate is NULL. Should never happen. Inspection required! timetableEventList: " + timetableEvents;
            CrashReporter.logError(errorMsg, new IllegalStateException(errorMsg));
            return null;
        }

        eventsByWeek = new LinkedHashMap<>();

        // Monday of the week that getWeekRange returns for the month's first day, given the
        // calendar's first weekday.
        DateTime firstWeekOfVisibleMonth = ((DateTime) DateTimeUtil.getWeekRange(firstVisibleDate.dayOfMonth().withMinimumValue(), firstWeekDayToBeShownOnCalendar).first).withDayOfWeek(1);
        DateTime lastWeekOfVisibleMonth = firstVisibleDate.dayOfMonth().withMaximumValue().withDayOfWeek(7);
        // Weeks from that Monday to the Sunday on or after the month's last day, plus one to
        // include both ends; a Monday and a Sunday 34 days apart give 4 whole weeks between them
        // and so 5 keys.
        int daysInMonthToBeShown = Weeks.weeksBetween(firstWeekOfVisibleMonth, lastWeekOfVisibleMonth).getWeeks() + 1;

        for (int i = 0; i < daysInMonthToBeShown; i++) {
            // Each key uses the month of that week's Sunday, matching how events are keyed below.
            String dateKey = toKey(firstWeekOfVisibleMonth.plusWeeks(i).withDayOfWeek(7));
            int week = firstWeekOfVisibleMonth.plusWeeks(i).getWeekOfWeekyear();
            String eventMapKey = buildWeekKey(dateKey, week);
            eventsByWeek.put(eventMapKey, new ArrayList<>());
        }

        Iterator iterator;
        TimetableEvent currentEvent;
        ArrayList<TimetableEvent> eventCollection = null;
        if (timetableEvents != null) {
            iterator = timetableEvents.iterator();
            String mapKey = null;
            while (iterator.hasNext()) {
                currentEvent = (TimetableEvent) iterator.next();
                eventCollection = null;

                // The start date may fail to parse, therefore check for null.
                if (DateTimeUtil.parseDateString(currentEvent.getStartDate()) != null) {
                    // Same construction as the skeleton: the month of the start date's Sunday plus
                    // the start date's week number.
                    String dateKey = toKey(DateTimeUtil.parseDateString(currentEvent.getStartDate()).withDayOfWeek(7));
                    int week = DateTimeUtil.parseDateString(currentEvent.getStartDate()).getWeekOfWeekyear();
                    mapKey = buildWeekKey(dateKey, week);
                    eventCollection = eventsByWeek.get(mapKey);
                }

                if (eventCollection != null) {
                    eventCollection.add(currentEvent);
                    eventsByWeek.put(mapKey, eventCollection);
                } else {
                    // Should always contain value, map is filled with empty collections to put the events in. Key can contain null when date has wrong format from backend
                    String errorMsg = logTag + "_mapTimeTableEventsForOneMonth: Issue getting eventCollection from map for week: " + mapKey + " timetableEvent: " + currentEvent;
                    CrashReporter.logError(errorMsg, new IllegalStateException(errorMsg));
                }
            }
        } else {
            String errorMsg = logTag + "_mapTimeTableEventsForOneMonth: timetableEventList is null. Probably received null value from Backend. Inspection required! selectedDate: " + firstVisibleDate;
            CrashReporter.logError(errorMsg, new IllegalStateException(errorMsg));
        }

        return eventsByWeek;
    }

    /**
     * Reads the trailing week number of a week key. For "..._week_7" the second-to-last character
     * is '_', so only "7" is parsed; for "..._week_12" it is "12".
     */
    private int parseKeySuffix(String preloadWeeksByEventMapKey) {
        int begin = preloadWeeksByEventMapKey.length() - 2;
        int end = preloadWeeksByEventMapKey.length();
        // The week number suffix has one or two digits
        if (String.valueOf(preloadWeeksByEventMapKey.charAt(preloadWeeksByEventMapKey.length() - 2)).equals("_")) {
            begin = preloadWeeksByEventMapKey.length() - 1;
        }
        String weekNumberSuffix = preloadWeeksByEventMapKey.substring(begin, end);
        return Integer.parseInt(weekNumberSuffix);
    }

    private void setStartAndEndDate(DateTime firstVisibleDate, boolean shouldCalculateWeek, Integer firstWeekDayToBeShownOnCalendar_TestforNull) {
        // Only the day branch uses this, taking the month start and end from it.
        DateTime truncatedDate = firstVisibleDate.withHourOfDay(0).withSecondOfMinute(0);
        BaseDateTime startDateTime = null, endDateTime = null;
        long start;
        if (shouldCalculateWeek) {

            // Null falls back to 1 after logging so the week bounds can still be computed.
            if (firstWeekDayToBeShownOnCalendar_TestforNull == null) {
                String errorMsg = logTag + "setStartAndEndDateForLoadingEventsOfOneMonth: firstWeekDayToBeShownOnCalendar==null. Should never happen! Inspection required. Setting value to 1 for now.";
                firstWeekDayToBeShownOnCalendar_TestforNull = 1;
                CrashReporter.logError(errorMsg, new Exception(errorMsg));
            }

            // Week bounds start at the beginning of the week holding the month's first day and end
            // at 23:59:59.999 of the week holding its last day, so every visible week is fetched.
            startDateTime = ((DateTime) DateTimeUtil.getWeekRange(firstVisibleDate.dayOfMonth().withMinimumValue(), firstWeekDayToBeShownOnCalendar_TestforNull).first).withTimeAtStartOfDay();

            endDateTime = ((DateTime) DateTimeUtil.getWeekRange(firstVisibleDate.dayOfMonth().withMaximumValue(), firstWeekDayToBeShownOnCalendar_TestforNull).second).withTime(23, 59, 59, 999);

        } else {
            // Day mode fetches exactly the month, from the first day at midnight to the last day
            // at 23:59:59.999.
            startDateTime = truncatedDate.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
            endDateTime = truncatedDate.dayOfMonth().withMaximumValue().withTime(23, 59, 59, 999);
        }
        start = startDateTime.getMillis();
        // Bounds are sent as whole seconds: the millis divided by 1000 and truncated.
        startTimestamp = String.valueOf(start / 1000);
        long end = endDateTime.getMillis();
        endTimestamp = String.valueOf(end / 1000);
    }

    public MutableLiveData<Resource<ArrayList<TimetableEvent>>> getTimetableEvents(int timetableId, boolean shouldCache) {
        if (timetableLiveData == null) {
            timetableLiveData = new MutableLiveData<>();
        }
        // The bounds come from FrameworkDateTimeUtil rather than setStartAndEndDate, so the shared
        // timestamp fields are left untouched.
        String start = String.valueOf(FrameworkDateTimeUtil.getNextWorkdayMillis());
        String end = String.valueOf(FrameworkDateTimeUtil.getEndOfWeekMillis());
        postResultCached(getTimetableService().getTimetableEventsLimited(start, end, timetableId), timetableLiveData, shouldCache);

        return timetableLiveData;
    }

    public MutableLiveData<Resource<ArrayList<TimetableOption>>> getTimetableOptions(String timetableOptionId) {
        MutableLiveData<Resource<ArrayList<TimetableOption>>> response = new MutableLiveData<>();
        JsonObject object = new JsonObject();
        // The id goes in a JSON body under timetable_id.
        object.addProperty("timetable_id", timetableOptionId);
        postResult(getTimetableService().getTimetableOptions(object), response);
        return response;
    }

    private void clearCaches() {
        // Both caches are dropped together, since either may hold events for a changed
        // subscription.
        dayCache.clear();
        weekCache.clear();
    }

    private void removeDuplicateWeeks(LinkedHashMap<String, ArrayList<TimetableEvent>> newEvents) {

        // Workaround for overlapping weeks between months. checks if substring of key is same. takes weeknumberSuffix.
        Iterator<Map.Entry<String, ArrayList<TimetableEvent>>> iterator = newEvents.entrySet().iterator();
        String previousWeekNumber = "";
        while (iterator.hasNext()) {
            String weekNumberSuffix = iterator.next().getKey();

            String beginIndex = weekNumberSuffix;
            // Keys of two characters or fewer are compared whole.
            if (weekNumberSuffix.length() > 2) {
                beginIndex = weekNumberSuffix.substring(weekNumberSuffix.length() - 2);
            }

            // Only consecutive entries are compared, in insertion order; a key ending "_week_9"
            // followed by another ending "_week_9" drops the second, while "_week_9" and
            // "_week_19" differ ("_9" against "19").
            if (previousWeekNumber.equalsIgnoreCase(beginIndex)) {
                iterator.remove();
            }

            // Updated even after a removal, so a run of equal suffixes keeps only its first entry.
            previousWeekNumber = beginIndex;
        }
    }

    public TimetableWeekType getWeekType(String requestedEventCollectionKey) {
        TimetableWeekType result = null;
        // An unparsable key gives null here and ends in the THIS_WEEK fallback below.
        DateTime calendarDate = getDateTimeFromKey(requestedEventCollectionKey, TimetableGroupMode.MAP_BY_WEEK);

        if (calendarDate != null) {
            if (DateTimeUtil.isCurrentWeek(calendarDate)) {
                result = TimetableWeekType.THIS_WEEK;
            } else if (DateTimeUtil.isNextWeek(calendarDate)) {
                result = TimetableWeekType.NEXT_WEEK;
            } else if (DateTimeUtil.isLastWeek(calendarDate)) {
                result = TimetableWeekType.LAST_WEEK;
            } else if (DateTimeUtil.isFutureWeekButNotNext(calendarDate)) {
                result = TimetableWeekType.WEEK_IN_FUTURE;
            } else if (DateTimeUtil.isPastWeekButNotLast(calendarDate)) {
                result = TimetableWeekType.WEEK_IN_PAST;
            }
        }

        // The logged fallback covers both a failed parse and a date that matches none of the
        // checks.
        if (result == null) {
            String errorMsg = logTag + "getWeekTypeByDate: Unable to determine what week type to return. Should never happen! Inspection required. Returning THIS_WEEK as type. Date = " + requestedEventCollectionKey;
            CrashReporter.logError(errorMsg, new Exception(errorMsg));
            result = TimetableWeekType.THIS_WEEK;
        }

        return result;
    }

    private String buildWeekKey(String dateKey, int weekNumber) {
        // Key format shared by getKey and mapEventsByWeek; parseKeySuffix and removeDuplicateWeeks
        // read back its trailing number.
        return dateKey + "_week_" + weekNumber;
    }

    public androidx.lifecycle.MutableLiveData<CalendarDisplayType> getCalendarDisplayType() {
        // The stored preference is read again and posted on each call, so observers start from the
        // persisted value.
        calendarDisplayType.setValue(SharedPreferencesLocalStorage.getInstance().getCalendarDisplayType());
        return calendarDisplayType;
    }

    public void setCalendarDisplayType(CalendarDisplayType pager) {
        // Persisted first, then posted so current observers update.
        SharedPreferencesLocalStorage.getInstance().setCalendarDisplayType(pager);
        calendarDisplayType.setValue(pager);
    }

    public TimetableDayType getRelativeDayType(String requestedEventCollectionKey) {
        TimetableDayType result = null;
        // Unlike getWeekType, a failed parse returns TODAY at once without logging.
        DateTime calendarDate = getDateTimeFromKey(requestedEventCollectionKey, TimetableGroupMode.MAP_BY_DAY);

        if (calendarDate != null) {
            if (DateTimeUtil.isToday(calendarDate)) {
                result = TimetableDayType.TODAY;
            } else if (DateTimeUtil.isTomorrow(calendarDate)) {
                result = TimetableDayType.TOMORROW;
            } else if (DateTimeUtil.isYesterday(calendarDate)) {
                result = TimetableDayType.YESTERDAY;
            } else if (DateTimeUtil.isBeforeTomorrow(calendarDate)) {
                result = TimetableDayType.DAY_IN_FUTURE;
            } else if (DateTimeUtil.isAfterYesterday(calendarDate)) {
                result = TimetableDayType.DAY_IN_PAST;
            }
        } else {
            return TimetableDayType.TODAY;
        }

        // Reached only when a parsed date matches none of the checks.
        if (result == null) {
            String errorMsg = logTag + "getWeekTypeByDate: Unable to determine what week type to return. Should never happen! Inspection required. Returning THIS_WEEK as type. Date = " + requestedEventCollectionKey;
            CrashReporter.logError(errorMsg, new Exception(errorMsg));
            result = TimetableDayType.TODAY;
        }

        return result;
    }
}
