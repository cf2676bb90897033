package com.velsazo.mijnstucommapp.controller.screens.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderEvents;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.EventCalendarRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

/**
 * Backs the events overview and detail screens: pages events into one list and derives the empty
 * state.
 */
public class EventsViewModel extends BaseViewModel {
    private boolean endReached;
    private boolean loading = false;
    private final EventCalendarRepository repository = new EventCalendarRepository();
    public final boolean hideOverviewImages;
    public final boolean hideDetailImage;
    private MediatorLiveData<ArrayList<EventCalendar>> events;
    private LiveData<Resource<ArrayList<EventCalendar>>> eventsSource;

    public EventsViewModel() {
        ConfigProviderEvents configProviderEvents = new ConfigProviderEvents();
        hideOverviewImages = configProviderEvents.shouldHideEventsOverviewImages();
        hideDetailImage = configProviderEvents.shouldHideEventDetailImage();
    }

    /**
     * Loads events with the specific offset index, depending on the property append it will either append or replace the data.
     *
     * @param append in case true, provided data will be appended
     */
    private void loadEvents(boolean append, boolean shouldOverrideCache) {
        isLoading.setValue(true);
        // Each load replaces the repository source of the events mediator, and every result from
        // it arrives through this callback.
        if (eventsSource != null) events.removeSource(eventsSource);
        eventsSource = repository.getEventCalendar(append, shouldOverrideCache);
        events.addSource(eventsSource, result -> {
            if (result == null) {
                return;
            }
            // isLoading follows the state of the latest result, so it turns off once data or an
            // error arrives.
            isLoading.setValue(result.state == ResourceStatus.LOADING);

            if (result.hasData()) {
                handleResult(append, result);
            } else {
                if (result.hasError()) {
                    // Clearing the flag on an error lets the next scroll to the bottom request the
                    // same page again.
                    loading = false;
                }
            }
        });
    }

    /**
     * Handles data from events.
     *
     * @param append boolean indicates if data is appended or replaced
     * @param result Resource object
     */
    private void handleResult(boolean append, Resource<ArrayList<EventCalendar>> result) {
        // A page with fewer than 10 items counts as the last one. For example, 7 results set
        // endReached, and loadNextPage does nothing until reload.
        if (result.getData().size() < 10) {
            endReached = true;
        }
        //data is to be provided from the new index now, so performing an append operation
        if (events.getValue() != null && append) {
            ArrayList<EventCalendar> current = events.getValue();
            // New items go into the existing list instance, which is then set again so observers
            // are notified.
            current.addAll(result.getData());
            events.setValue(current);
        } else {
            events.setValue(result.getData());
        }

        loading = false;
    }

    private void reload(){
        // Reset so paging can resume after a refresh or when the device comes back online.
        endReached = false;
        loadEvents(false, true);
    }

    @Override
    protected void onBecameOnline() {
        reload();
    }

    /**
     * Returns the list of events, starting the first load on the first call.
     *
     * @return LiveData holding the loaded events
     */
    public MutableLiveData<ArrayList<EventCalendar>> getEvents() {
        // The first load starts only on the first call, when the mediator is created.
        if(events == null){
            events = new MediatorLiveData<>();
            reload();
        }
        return events;
    }

    /**
     * Called from an UI element bound to the list of paging events
     */
    public void loadNextPage() {
        //check if end was reached, if so do nothing
        if (endReached) {
            return;
        }

        // While a page is loading, further scroll events are ignored so the same page is not
        // requested twice.
        if (!loading) {
            loading = true;
            loadEvents(true, false);
        }
    }

    public void openEventDetail(EventCalendar event) {
        navigateWithArgs(R.id.action_EventCalendar_to_EventsDetail, false, "events", event);
    }

    public void shareEvent(EventCalendar event) {
        IntentUtils.shareNews(event);
    }

    public void refresh() {
        reload();
    }

    public LiveData<ErrorType> getEmptyState() {
        // Recomputed whenever the events or the online state change. Being offline with no data
        // takes precedence over plain no data.
        return LiveDataMediators.combineLatest(events, isOnline, (data, isOnline) -> {
            if(isOffline() && (data == null || data.isEmpty())){
                return ErrorType.NO_INTERNET;
            }

            if(data == null || data.isEmpty()){
                return ErrorType.NO_DATA;
            }

            return ErrorType.DONT_SHOW;
        });
    }
}
