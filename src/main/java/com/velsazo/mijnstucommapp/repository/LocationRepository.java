/*
 * Thin wrappers that turn timetable-service calls for one location into LiveData through
 * BaseRepository.toLiveData: one call for the location's details and one for its list of rooms.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;

import java.util.List;

public class LocationRepository extends BaseRepository {

    public MutableLiveData<Resource<LocationDetails>> getLocationDetails(String locationId) {
        return toLiveData(getTimetableService().getLocationDetails(locationId));
    }

    public MutableLiveData<Resource<List<RoomNameAndId>>> getRoomsForLocation(String locationId) {
        // Looks up rooms through the classroom search endpoint, using the location id as the
        // argument.
        return toLiveData(getTimetableService().searchClassrooms(locationId));
    }


}
