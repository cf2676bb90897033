/*
 * Holds the state of the room search screen: the room list, which empty-state text to show, the
 * query flag and the loading flag. A query of two or more characters attaches a repository
 * LiveData to the rooms mediator and replaces any earlier one. Shorter input detaches it and
 * clears the list. Screen state, the empty flag and the query flag are derived from these
 * LiveData.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.repository.LocationRepository;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class RoomAvailabilityOverviewViewModel extends BaseViewModel {
    private final MediatorLiveData<List<RoomNameAndId>> roomsData = new MediatorLiveData<>();
    private final MutableLiveData<Integer> emptyStateData = new MediatorLiveData<>();
    private final SingleLiveEvent<String> searchQueryData = new SingleLiveEvent<>();
    private final LocationRepository repository = new LocationRepository();
    /**
     * The search LiveData currently attached to roomsData, or null when none is attached.
     */
    private LiveData<Resource<List<RoomNameAndId>>> searchSource;

    /**
     * Starts with an empty list and the general empty-state text.
     */
    public RoomAvailabilityOverviewViewModel() {
        roomsData.setValue(new ArrayList<>());
        updateEmptyState(true);
    }

    public LiveData<Boolean> isRoomListEmpty() {
        return Transformations.map(getRooms(), (r) -> {
            if (r == null || r.isEmpty()) {
                return true;
            }

            return false;
        });
    }

    public LiveData<Integer> getEmptyStateText() {
        return emptyStateData;
    }

    public LiveData<List<RoomNameAndId>> getRooms() {
        return roomsData;
    }

    public LiveData<Boolean> hasSearchQuery() {
        return Transformations.map(searchQueryData, (searchQuery) -> searchQuery != null && !searchQuery.isEmpty());
    }

    public void openRoomDetail(RoomNameAndId roomNameAndId) {
        refreshEvent.call();
        // The room is passed under the key that the detail fragment reads back.
        navigateWithArgs(R.id.action_Locations_to_LocationsDetail, false, "ROOM_AVAILABILITY", roomNameAndId);
    }

    public void onSearchQueryChanged(CharSequence text) {
        // Two characters is the threshold: "ab" starts a search and switches to the no-result
        // text, while "a" or an empty string clears the list. In the else branch the length is
        // under 2, so the general empty text is always chosen there.
        if (text.length() >= 2) {
            searchQueryData.setValue(String.valueOf(text));
            updateEmptyState(false);
            loadSearchResults(text.toString());
        } else {
            detachSearchSource();
            roomsData.setValue(new ArrayList<>());
            updateEmptyState(text.length() <= 2);
        }
    }

    public void stopLoading() {
        isLoading.setValue(false);
    }

    public LiveData<BaseViewModel.ErrorType> getScreenState() {
        // A non-empty list gives DONT_SHOW even when offline. An empty list gives NO_DATA when
        // online, and NO_INTERNET when offline or when the online state is unknown.
        return LiveDataMediators.combineLatest(getRooms(), isOnline, (rooms, isOnline) -> {
            if ((isOnline != null && isOnline) || (rooms != null && !rooms.isEmpty())) {
                if (rooms != null && !rooms.isEmpty()) {
                    return ErrorType.DONT_SHOW;
                } else {
                    return ErrorType.NO_DATA;
                }
            }
            return ErrorType.NO_INTERNET;
        });
    }

    /**
     * The source stays attached until the resource reports IDLE or a newer query replaces or clears
     * it. Until then each update sets the
     * loading flag, and any data replaces the list.
     */
    private void loadSearchResults(String query) {
        // Detaching first keeps the results of an older query from overwriting those of the newer
        // one.
        detachSearchSource();
        MutableLiveData<Resource<List<RoomNameAndId>>> searchResults = repository.getRoomsForLocation(query);
        searchSource = searchResults;
        roomsData.addSource(searchResults, data -> {
            if (data == null) return;

            this.isLoading.setValue(data.state == ResourceStatus.LOADING);

            if (data.hasData()) {
                roomsData.setValue(data.getData());
            }

            if (data.state == ResourceStatus.IDLE) {
                roomsData.removeSource(searchResults);
            }
        });
    }

    /**
     * Resets the loading flag only when a source was attached. With no source attached, nothing
     * changes.
     */
    private void detachSearchSource() {
        if (searchSource != null) {
            roomsData.removeSource(searchSource);
            searchSource = null;
            isLoading.setValue(false);
        }
    }

    private void updateEmptyState(boolean isEmpty) {
        // true selects the general empty text, and false selects the no-search-result text.
        emptyStateData.setValue(isEmpty ? R.string.room_availability_empty_state : R.string.room_availability_no_search_result);
    }

}
