/*
 * Loads one room's location details from the repository and exposes them as LiveData, along with
 * values derived from them: detail rows, an emptiness flag and a status colour. setRoom stores the
 * room and starts the first load, and reload and coming online repeat that load for the stored
 * room. Each load swaps the repository LiveData attached to a single mediator, so only the latest
 * request can update the details or the loading flag.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.roomavailability.Availability;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.repository.LocationRepository;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class RoomAvailabilityDetailViewModel  extends BaseViewModel {

    private final LocationRepository repository = new LocationRepository();

    private final MediatorLiveData<LocationDetails> locationDetailsData = new MediatorLiveData<>();

    private RoomNameAndId room;

    /**
     * The source currently attached to locationDetailsData, kept so the next load can detach it.
     * It is null before the first load.
     */
    private LiveData<?> detailsSource;

    /**
     * Detaches the previous source, records the new one and returns it unchanged, so the caller
     * can pass the result straight to addSource.
     */
    private <S> LiveData<S> replaceDetailsSource(LiveData<S> source) {
        if (detailsSource != null) {
            locationDetailsData.removeSource(detailsSource);
        }
        detailsSource = source;
        return source;
    }

    /**
     * Rows come out in a fixed order: reserved (only for an unavailable status), then status (when
     * a status exists), then capacity (left out when it is 0). An available room with capacity 12
     * gives two rows, and no status with capacity 0 gives an empty list.
     */
    private List<GenericDetailItem> buildInfoItems(LocationDetails locationDetails) {
        List<GenericDetailItem> items = new ArrayList<>();

        if (buildReservedItem(locationDetails) != null) {
            items.add(buildReservedItem(locationDetails));
        }

        if (locationDetails.getStatus() != null) {
            items.add(buildStatusItem(locationDetails));
        }

        if (locationDetails.getCapacity() != 0) {
            items.add(buildCapacityItem(locationDetails.getCapacity()));
        }

        return items;
    }

    private GenericDetailItem buildStatusItem(LocationDetails locationDetails) {
        String value;

        // Available shows when the status ends. Unavailable shows the next status's range if one
        // is known, and otherwise when the current status ends. Possibly-available uses a fixed
        // text, and any other value falls back to the end time. The row label is the same resource
        // in every case.
        switch (locationDetails.getStatus().getAvailability()) {
            case AVAILABLE:
                // Free now, until the status ends.
                value = AvailabilityFormatter.formatTill(locationDetails.getStatus().getUntil());
                break;

            case POSSIBLY_AVAILABLE:
                value = ResourcesUtils.getString(R.string.room_availability_detail_possibly_available);
                break;

            case UNAVAILABLE:
                if (locationDetails.getNextStatus() != null) {
                    value = AvailabilityFormatter.formatDateRange(
                            locationDetails.getNextStatus().getFrom(),
                            locationDetails.getNextStatus().getUntil());
                } else {
                    value = AvailabilityFormatter.formatFrom(locationDetails.getStatus().getUntil());
                }
                break;

            default:
                value = AvailabilityFormatter.formatFrom(locationDetails.getStatus().getUntil());
        }

        return new GenericDetailItem(
                R.string.room_availability_detail_available,
                value,
                R.drawable.ic_timetable
        );
    }

    private GenericDetailItem buildCapacityItem(int capacity) {
        return new GenericDetailItem(
                R.string.room_availability_detail_capacity,
                String.valueOf(capacity),
                R.drawable.ic_staffmembers
        );
    }

    /**
     * Returns null unless the status is unavailable. The reserved row then shows the time until
     * which the room is taken.
     */
    private GenericDetailItem buildReservedItem(LocationDetails locationDetails) {
        if (locationDetails.getStatus() == null
                || locationDetails.getStatus().getAvailability() != Availability.UNAVAILABLE) {
            return null;
        }

        return new GenericDetailItem(
                R.string.room_availability_detail_reserved,
                AvailabilityFormatter.formatTill(locationDetails.getStatus().getUntil()),
                R.drawable.ic_timetable
        );
    }

    /**
     * Does nothing but log while no room is set. Each call replaces the mediator's previous source,
     * and the loading flag is raised before that source reports.
     */
    private void loadLocationDetails() {
        if (room == null) {
            config.logError(tag + "_loadLocationDetails() roomAndNameId is null", new NullPointerException());
            return;
        }

        isLoading.setValue(Boolean.TRUE);

        locationDetailsData.addSource(replaceDetailsSource(repository.getLocationDetails(room.getId())), (data) -> {
            // A null update is ignored. Any state other than LOADING clears the flag, and an
            // update without data keeps the details already shown.
            if (data == null) return;

            this.isLoading.setValue(data.state == ResourceStatus.LOADING);

            if (data.hasData()) {
                locationDetailsData.setValue(data.getData());
            }
        });
    }

    @Override
    protected void onBecameOnline() {
        loadLocationDetails();
    }

    /**
     * Returns 0 when the details or status is null, or when the availability matches none of the
     * three cases. Otherwise it returns green, red or orange from resources.
     */
    public int getStatusColor(LocationDetails details) {
        if (details == null || details.getStatus() == null) {
            return 0;
        }

        switch (details.getStatus().getAvailability()) {
            case AVAILABLE:
                return ResourcesUtils.getColor(R.color.default_green);

            case UNAVAILABLE:
                return ResourcesUtils.getColor(R.color.default_red);

            case POSSIBLY_AVAILABLE:
                return ResourcesUtils.getColor(R.color.default_orange);

            default:
                return 0;
        }
    }

    /**
     * Each call wraps the mediator in a new mapped LiveData, so the row list is rebuilt from every
     * details value.
     */
    public LiveData<List<GenericDetailItem>> getInfoItems() {
        return Transformations.map(locationDetailsData, this::buildInfoItems);
    }

    public LiveData<LocationDetails> getLocationDetails() {
        return locationDetailsData;
    }

    /**
     * True when the name is empty, there is no status, or the capacity is 0.
     */
    public LiveData<Boolean> isDetailsEmpty() {
        return Transformations.map(locationDetailsData, details -> {
            return details.getName().isEmpty()
                    || details.getStatus() == null
                    || details.getCapacity() == 0;
        });
    }

    public void setRoom(RoomNameAndId room) {
        this.room = room;
        loadLocationDetails();
    }

    public void reload() {
        loadLocationDetails();
    }
}
