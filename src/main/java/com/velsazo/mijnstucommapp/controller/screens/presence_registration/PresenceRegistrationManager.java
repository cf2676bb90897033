/*
 * Singleton that decides which PresenceRegistrationState to send to its listeners. It combines the
 * timetable events passed to setEvents, the beacon regions the device is currently inside (tracked
 * in beacons from AltBeacon state callbacks), the registration stored in
 * SharedPreferencesLocalStorage, and checks on network, Bluetooth and location. refreshState
 * applies these in a fixed order and emits one state. It runs after every region state change and
 * after LeaveEarlyHandler's delete request. Config chooses whether the monitored regions are
 * rebuilt from timetable events or from resource arrays.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.content.Context;

import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.config.ConfigProviderPresenceRegistration;
import com.velsazo.mijnstucommapp.models.presenceregistration.Beacon;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.timetable.Location;
import com.velsazo.mijnstucommapp.models.timetable.Room;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.util.ConnectivityUtils;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.mijnstucommapp.util.HardwareStatusUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.LocalTime;
import org.joda.time.base.AbstractPartial;
import org.joda.time.DateTime;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

public class PresenceRegistrationManager implements org.altbeacon.beacon.startup.BootstrapNotifier {
    /**
     * Created eagerly when the class loads, so the constructor runs once.
     */
    private static final PresenceRegistrationManager instance = new PresenceRegistrationManager();

    /**
     * Regions currently reported as inside; if the list is not empty, refreshState counts the
     * device as near a beacon.
     */
    public final List<Region> beacons = new ArrayList<>();
    private final List<PresenceRegistrationListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TimetableEvent> timetableEvents = new ArrayList<>();
    /**
     * The timetableEvents whose span, from start minus registerTimeBeforeStart to end, held the
     * current time when last rebuilt.
     */
    private final List<TimetableEvent> filteredEvents = new ArrayList<>();

    private final ConfigProviderPresenceRegistration config;
    private final BeaconRegionManager beaconScanner;
    private final LeaveEarlyHandler leaveEarlyMonitor;

    private final int maxRegistrationTimeAfterStart;
    private final int registerTimeBeforeStart;
    private final int maxAllowedAwayTime;

    private PresenceRegistrationManager() {
        config = new ConfigProviderPresenceRegistration();
        beaconScanner = new BeaconRegionManager(this);
        // Both helpers receive this during construction; the lists they touch are already set by
        // field initializers.
        leaveEarlyMonitor = new LeaveEarlyHandler(this);

        maxRegistrationTimeAfterStart = config.getMaximumRegistrationTimeAfterStart();
        registerTimeBeforeStart = config.getRegisterTimeBeforeStart();
        maxAllowedAwayTime = config.getMaximumAllowedAwayTime();

        // filteredEvents is still empty here, so in timetable mode no regions are monitored until
        // setEvents runs.
        loadBeacons();
    }

    /**
     * Checks Bluetooth, then location permission, then GPS, and emits a state only for the first
     * failure.
     */
    private boolean checkPrerequisites(){
        if (!HardwareStatusUtils.isBluetoothEnabled()) {
            notifyListeners(PresenceRegistrationState.NO_BLUETOOTH_ENABLED);
            return false;
        }

        if (!HardwareStatusUtils.hasLocationPermission()) {
            notifyListeners(PresenceRegistrationState.NO_LOCATION_PERMISSION);
            return false;
        }

        if(!HardwareStatusUtils.isGpsEnabled()) {
            notifyListeners(PresenceRegistrationState.NO_LOCATION_ENABLED);
            return false;
        }

        return true;
    }

    private boolean isWithinInterval(LocalTime startTime, LocalTime endTime) {
        final AbstractPartial time = FrameworkDateTimeUtil.createNow().toLocalTime();
        // Both bounds are exclusive, and only the time of day is compared. LocalTime arithmetic on
        // the bounds wraps at midnight.
        return time.isAfter(startTime) && time.isBefore(endTime);
    }

    private boolean hasActiveLeaveWindow() {
        final LocalTime now = FrameworkDateTimeUtil.createNow().toLocalTime();
        for(TimetableEvent event : filteredEvents){
            final LocalTime endTime = getEventEnd(event);
            // Example: an end of 10:00 and a maxAllowedAwayTime of 900 give 09:45, so at 09:50
            // this returns true.
            final LocalTime leaveEarlyTime = endTime.minusSeconds(maxAllowedAwayTime);

            if(leaveEarlyTime.isBefore(now)){
                return true;
            }
        }

        return false;
    }

    private LocalTime getEventEnd(TimetableEvent event) {
        DateTime end = FrameworkDateTimeUtil.parseUtcDateTime(event.getEndDate());
        // Null when the date can't be parsed; filterRegistrableEvents drops such events.
        return end != null ? end.toLocalTime() : null;
    }

    private LocalTime getEventStart(TimetableEvent event) {
        DateTime start = FrameworkDateTimeUtil.parseUtcDateTime(event.getStartDate());
        return start != null ? start.toLocalTime() : null;
    }

    public static PresenceRegistrationManager getInstance() {
        return instance;
    }

    private boolean isInRegistrationWindow() {
        boolean canRegister = false;

        for (TimetableEvent event : filteredEvents) {
            final LocalTime start = getEventStart(event);
            if (start == null) {
                continue;
            }

            // Example: a start of 09:00 with 600 before and 900 after makes the window strictly
            // between 08:50 and 09:15.
            if (isWithinInterval(start.minusSeconds(registerTimeBeforeStart), start.plusSeconds(maxRegistrationTimeAfterStart))) {
                canRegister = true;
            }
        }

        return canRegister;
    }

    /**
     * Rebuilds filteredEvents from timetableEvents, dropping events without a parseable start or end.
     * Returns whether any remain.
     */
    private boolean filterRegistrableEvents() {
        filteredEvents.clear();

        for (TimetableEvent event : timetableEvents) {
            LocalTime start = getEventStart(event);
            LocalTime end = getEventEnd(event);
            if (start == null || end == null) continue;

            final LocalTime beginTime = start.minusSeconds(registerTimeBeforeStart);
            // Example: a start of 09:00, an end of 10:00 and a registerTimeBeforeStart of 600 keep
            // the event from just after 08:50 until just before 10:00.
            if (isWithinInterval(beginTime, end)) {
                filteredEvents.add(event);
            }
        }

        return !filteredEvents.isEmpty();
    }

    private boolean hasBeacons() {
        return !beacons.isEmpty();
    }

    /**
     * Matches when the stored beacon string equals the toString of any region that is currently
     * inside.
     */
    private boolean isRegisteredBeaconInRange() {
        if (beacons.isEmpty())
            return false;

        for (Region region : beacons) {
            String regionId = String.valueOf(region);

            SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();
            if (storage.getRegisteredPresenceRegistrationBeacon().equals(regionId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true whenever a registration is stored, which tells refreshState to stop, even when
     * a prerequisite failed and its state was already sent. If the registered beacon is in range,
     * it emits a PRESENT state. Otherwise it emits NO_CLASSES when a leave window is open and
     * LeaveEarlyHandler is not yet leaving, and LEFT_EARLY in every other case, which starts that
     * handler's timer.
     */
    private boolean handleRegisteredEvent() {
        final SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();
        final String registeredEvent = storage.getRegisteredPresenceRegistrationEvent();

        if (registeredEvent.isEmpty()) {
            return false;
        }

        if (!checkPrerequisites()) {
            return true;
        }

        if (isRegisteredBeaconInRange()) {
            notifyListeners(usesTimetable() ? PresenceRegistrationState.PRESENT_EVENT : PresenceRegistrationState.PRESENT_ROOM);
        } else {
            // In room mode, filteredEvents is rebuilt only by setEvents.
            if (hasActiveLeaveWindow() && !leaveEarlyMonitor.isLeaving()) {
                notifyListeners(PresenceRegistrationState.NO_CLASSES);
            } else {
                notifyListeners(PresenceRegistrationState.LEFT_EARLY);
            }
        }

        return true;
    }

    private boolean usesTimetable() {
        return config.shouldUseTimetableInPresenceRegistration();
    }

    /**
     * The copy-on-write list iterates over a snapshot, so listeners may add or remove themselves
     * during a notification.
     */
    private void notifyListeners(PresenceRegistrationState state) {
        for (PresenceRegistrationListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    private void loadBeacons() {
        if (config.shouldUseTimetableInPresenceRegistration()) {
            loadBeaconsFromTimetable();
        } else {
            loadBeaconsFromResources();
        }
    }

    private void loadBeaconsFromResources() {
        final List<Region> regions = new ArrayList<>();
        final String[] uuids = ResourcesUtils.getStringArray(R.array.presence_registration_beacon_uuid);
        final int[] majors = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_major);
        final int[] minors = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_minor);

        // The arrays are parallel by index. If their lengths differ, no region is built and the
        // empty list stops all monitoring.
        if (uuids.length == majors.length && uuids.length == minors.length) {
            for (int i = 0; i < uuids.length; ++i) {
                UUID uuid = UUID.fromString(uuids[i]);
                // Each region gets a random unique id; a malformed UUID string throws.
                regions.add(new Region(String.valueOf(new Random().nextInt()), Identifier.fromUuid(uuid), Identifier.fromInt(majors[i]), Identifier.fromInt(minors[i])));
            }
        }

        beaconScanner.updateRegions(regions);
    }

    private void loadBeaconsFromTimetable() {
        final List<Region> regions = new ArrayList<>();

        for (TimetableEvent event : filteredEvents) {
            // Rooms and beacon lists are not null-checked, and a malformed UUID or a non-numeric
            // major or minor throws.
            if (event.getLocations() == null)
                continue;

            for (Location location : event.getLocations()) {
                for (Room room : location.getRooms()) {
                    for (Beacon beacon : room.getBeacons()) {
                        UUID uuid = UUID.fromString(beacon.getUuid());
                        int major = Integer.parseInt(beacon.getMajor());
                        int minor = Integer.parseInt(beacon.getMinor());

                        regions.add(new Region(String.valueOf(new Random().nextInt()), Identifier.fromUuid(uuid), Identifier.fromInt(major), Identifier.fromInt(minor)));
                    }
                }
            }
        }

        beaconScanner.updateRegions(regions);
    }

    @Override
    public Context getApplicationContext() {
        return VelsaZoApplication.getAppContext();
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        // AltBeacon reports 0 for outside and nonzero for inside; the contains check keeps each
        // region listed once.
        if (state == 0) { // outside the region
            beacons.remove(region);
        } else if (!beacons.contains(region)) {
            beacons.add(region);
        }

        refreshState();
    }

    @Override
    public void didEnterRegion(Region region) {
    }

    @Override
    public void didExitRegion(Region region) {
    }

    public void addListener(PresenceRegistrationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PresenceRegistrationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Emits exactly one state per call. The checks run in this order: network, then active events
     * (always passed in room mode), then a stored registration, then the registration window
     * (timetable mode only), then prerequisites. It ends with REGISTER_EVENT or REGISTER_ROOM if
     * any region is inside, and WRONG_ROOM if none is.
     */
    public void refreshState() {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            notifyListeners(PresenceRegistrationState.NO_INTERNET);
            return;
        }

        // In timetable mode, this also rebuilds filteredEvents for the current time, which the
        // later steps read.
        final boolean hasActiveEvents = !usesTimetable() || filterRegistrableEvents();

        if (!hasActiveEvents) {
            notifyListeners(PresenceRegistrationState.NO_CLASSES);
            return;
        }

        if (handleRegisteredEvent()) {
            return;
        }

        final boolean isRegistrable = usesTimetable() ? isInRegistrationWindow() : true;
        if (!isRegistrable) {
            notifyListeners(PresenceRegistrationState.ERROR);
            return;
        }

        if (checkPrerequisites()) {
            if (hasBeacons()) {
                PresenceRegistrationState newState = usesTimetable() ? PresenceRegistrationState.REGISTER_EVENT : PresenceRegistrationState.REGISTER_ROOM;

                notifyListeners(newState);
            } else {
                notifyListeners(PresenceRegistrationState.WRONG_ROOM);
            }
        }
    }

    /**
     * Regions are loaded from the registrable ones among these new events.
     */
    public void setEvents(List<TimetableEvent> events) {
        // Copies the elements rather than keeping the caller's list. State is not refreshed here,
        // so listeners see the change only at the next refreshState.
        timetableEvents.clear();
        timetableEvents.addAll(events);
        filterRegistrableEvents();
        loadBeacons();
    }

    public interface PresenceRegistrationListener {
        void onStateChanged(PresenceRegistrationState state);
    }

}
