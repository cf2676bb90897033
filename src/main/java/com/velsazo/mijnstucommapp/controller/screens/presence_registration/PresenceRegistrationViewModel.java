/*
 * Drives the beacon-based presence registration screen. The singleton beacon manager reports a
 * PresenceRegistrationState to onStateChanged. That state is stored in presenceState, and the
 * getters turn it into titles, details, icons and button visibility. Button taps come back through
 * onStateAction, which registers or unregisters presence in the repository and then asks the
 * manager to refresh. Every repository result LiveData is attached as a source of toastMessage, so
 * results are processed only while the fragment observes the toasts. Local storage holds the
 * active registration and the start time of a left-early period.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderPresenceRegistration;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.PresenceRepository;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.HardwareStatusUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.altbeacon.beacon.Region;

public class PresenceRegistrationViewModel extends BaseViewModel
        implements PresenceRegistrationManager.PresenceRegistrationListener {

    // Expose the state and message strings to the UI
    public final MediatorLiveData<String> toastMessage = new MediatorLiveData<>();
    /**
     * Last state reported by the beacon manager. Every getter below maps from it.
     */
    public final MutableLiveData<PresenceRegistrationState> presenceState = new MutableLiveData<>();

    // Current timetable event
    private final MutableLiveData<TimetableEvent> currentEvent = new MutableLiveData<>();
    // Roomnumber of current beacon
    private String roomId;
    // Countdown timer for leaving early
    private CountDownTimer leftEarlyTimer;
    // Text for leaving early
    private final MutableLiveData<String> leftEarlyMessage = new MutableLiveData<>();

    // Event to request the location permission
    public final SingleLiveEvent<Object> locationPermissionRequest = new SingleLiveEvent<>();

    // Repository and ConfigProvider
    private final PresenceRepository registrationRepository = new PresenceRepository();
    /**
     * Decides whether timetable events are loaded before beacon scanning, and how long a user may
     * be away.
     */
    private final ConfigProviderPresenceRegistration configProvider = new ConfigProviderPresenceRegistration();
    private final TimetableRepository timetableRepository = new TimetableRepository();

    // Manager to fetch the beacons in this environment
    private final PresenceRegistrationManager beaconManager =
            PresenceRegistrationManager.getInstance();

    public PresenceRegistrationViewModel() {
        // Refreshes the beacon state on every change of the online flag, whatever its value.
        isOnline.observeForever(online -> beaconManager.refreshState());
    }

    /**
     * The repository hands out one LiveData for every call, so it is detached before it is
     * attached again. Results arrive only while toastMessage has an active observer, which the
     * fragment provides.
     */
    private void loadTimetableEvents(boolean forcedRefresh) {
        // Cleared again by the first result that is not LOADING.
        loading.setValue(true);
        LiveData<Resource<ArrayList<TimetableEvent>>> events = timetableRepository.getTimetableEvents(1, forcedRefresh);
        toastMessage.removeSource(events);
        toastMessage.addSource(
                events,
                resource -> {
                    if (resource != null) {
                        // The loading flag follows the resource status, so it stays on only while
                        // the repository reports LOADING.
                        loading.setValue(resource.status == ResourceStatus.LOADING);

                        if (resource.hasData()) {
                            // Only the first event of a non-empty list becomes currentEvent. An
                            // empty list leaves the previous event in place, but the empty list is
                            // still passed to the manager.
                            if (!resource.getData().isEmpty()) {
                                // Save the first item of timetablelist
                                currentEvent.setValue(resource.getData().get(0));
                            }

                            // Pass the list of events to the beaconmanager
                            beaconManager.setEvents(
                                    resource.getData()
                            );

                        } else if (resource.hasError()) {
                            // The error is logged, and the user sees a generic toast.
                            final String error = tag + "_makeCallForTimetableEvents() -" +
                                    " something went wrong, networkError: " +
                                    resource.getError();
                            config.logError(error, new Exception());
                            toastMessage.setValue(ResourcesUtils.getString(R.string.presence_registration_toast_error_message));
                        }
                    }

                    // Start searching for nearby beacons
                    beaconManager.refreshState();
                });
    }

    /**
     * Expects at least one beacon in the manager's list. Only the first beacon is matched.
     */
    private String getRoomIdForCurrentBeacon() {
        // Get beacon for current state
        final Region currentBeacon = PresenceRegistrationManager.getInstance().beacons.get(0);

        // Get list of known beacon attributes
        final String[] beaconUuIds = ResourcesUtils.getStringArray(R.array.presence_registration_beacon_uuid);
        // The four resource arrays are parallel by index. The room, major and minor arrays must be
        // at least as long as the UUID array.
        final String[] beaconRoomId = ResourcesUtils.getStringArray(R.array.presence_registration_beacon_room_id);
        final int[] beaconMajor = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_major);
        final int[] beaconMinor = ResourcesUtils.getIntegerArray(R.array.presence_registration_beacon_minor);

        // Loop through attributes list
        for (int i = 0; i < beaconUuIds.length; i++) {
            // Check if detected beacon matches with one of the room beacons
            if (beaconUuIds[i].equalsIgnoreCase(currentBeacon.getId1().toString()) &&
                    String.valueOf(beaconMajor[i]).equals(currentBeacon.getId2().toString()) &&
                    String.valueOf(beaconMinor[i]).equals(currentBeacon.getId3().toString())) {
                // Save room id
                return roomId = beaconRoomId[i];
            }
        }

        // With no match, roomId keeps its previous value, and a log line with all four arrays is
        // written.
        final String error = tag + "_getRoomIdForCurrentBeacon() -" +
                " roomId was not found," +
                " region: " + currentBeacon +
                " beaconUuIds: " + Arrays.toString(beaconUuIds) +
                " beaconRoomId: " + Arrays.toString(beaconRoomId) +
                " beaconMajor: " + Arrays.toString(beaconMajor) +
                " beaconMinor: " + Arrays.toString(beaconMinor);
        config.logError(error,
                new Resources.NotFoundException());

        // The empty string is shown as the detail text when no room matches.
        return "";
    }

    private boolean hasActiveRegistration() {
        return registrationRepository.hasRegisteredPresenceEvent();
    }

    private void enableBluetooth() {
        // Turns the adapter on directly and refreshes right away. The adapter's later state
        // broadcast also reaches the fragment's receiver, which refreshes again.
        BluetoothAdapter.getDefaultAdapter().enable();
        beaconManager.refreshState();
    }

    private void requestLocationAccess() {
        boolean gpsEnabled = HardwareStatusUtils.isGpsEnabled();
        boolean hasPermission = HardwareStatusUtils.hasLocationPermission();
        // Permission comes first. The location settings screen opens only once permission is
        // present, or on versions before M. When both are in place, nothing happens.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !hasPermission) {
            // Request location permission on Android 6.0+
            locationPermissionRequest.call();
        } else if (!gpsEnabled) {
            // Request GPS/location to be enabled
            BaseUtils.launchIntent(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            );
        }
    }

    private void registerRoom() {
        // Uses the roomId stored by getRoomIdForCurrentBeacon, which runs when getStateDetail maps
        // a room state for an active observer.
        registerPresence(roomId, false);
    }

    private void registerEvent() {
        // Without an event or with an empty id, no request is sent and loading is left untouched.
        if (currentEvent.getValue() == null ||
                currentEvent.getValue().getId() == null ||
                currentEvent.getValue().getId().isEmpty()) {
            return;
        }
        registerPresence(currentEvent.getValue().getId(), true);
    }

    private void registerPresence(String id, boolean isEvent) {
        loading.setValue(true);
        // A new source is added per call. Each result updates loading and triggers a refresh.
        toastMessage.addSource(registrationRepository.registerPresence(id, isEvent), resource -> {
            if (resource != null) {
                loading.setValue(resource.status == ResourceStatus.LOADING);
                // On this branch the returned id and the string form of the first beacon are
                // saved, so hasActiveRegistration and unregisterPresence can find the registration
                // later.
                if (resource.isEmpty() && resource.hasData() && !resource.getData().getId().isEmpty()) {
                    // Save data locally
                    SharedPreferencesLocalStorage.getInstance().registerPresenceRegistrationEvent(
                            resource.getData().getId()
                    );
                    SharedPreferencesLocalStorage.getInstance().registerPresenceRegistrationBeacon(
                            String.valueOf(beaconManager.beacons.get(0))
                    );
                } else if (resource.hasError()) {
                    toastMessage.setValue(ResourcesUtils.getString(R.string.presence_registration_toast_error_message));
                }

                // Search for new beacons
                beaconManager.refreshState();
            }
        });
    }


    private void startLeftEarlyCountdown() {
        // Start countdown timer to show user has X amount of time buffer to leave early
        final String startingTimeForLeavingEarly =
                SharedPreferencesLocalStorage.getInstance().getPresenceRegistrationTimeForLeavingEarly();
        // Guard clauses
        if (startingTimeForLeavingEarly == null || startingTimeForLeavingEarly.isEmpty()) {
            return;
        }
        // Example: a maximum away time of 300 s with 120 s already passed gives 300000 - 120000 =
        // 180000 ms. A zero or negative remainder makes CountDownTimer finish at once without
        // ticking, so leftEarlyMessage keeps its old text.
        final long startingTime = DateTimeUtil.parseDateTime(startingTimeForLeavingEarly).getMillis();
        final long currentTime = DateTimeUtil.currentDate().getMillis();
        final long timePassed = currentTime - startingTime;
        final long timeLeftForLeavingEarly =
                configProvider.getMaximumAllowedAwayTime() * 1000 - timePassed;
        // Cancelling the previous timer keeps only one countdown updating leftEarlyMessage.
        if (leftEarlyTimer != null) {
            leftEarlyTimer.cancel();
        }
        leftEarlyTimer = new CountDownTimer(timeLeftForLeavingEarly, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Round down to whole seconds
                org.joda.time.Period duration = new org.joda.time.Period((millisUntilFinished / 1000) * 1000);
                // The milliseconds are rounded down to whole seconds first. Example: 179500 ms
                // becomes 179000 ms, which reads as two minutes and 59 seconds in the device
                // locale.
                final String timeLeftText = org.joda.time.format.PeriodFormat.wordBased(Locale.getDefault()).print(duration);
                // Shown as title while left early
                final String formattedMessage =
                        ResourcesUtils.getFormattedString(R.string.presence_registration_left_early,
                                timeLeftText);
                leftEarlyMessage.setValue(formattedMessage);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void unregisterPresence(boolean searchIfFinished) {
        loading.setValue(true);
        // The id comes from local storage, the value saved by registerPresence.
        final String id =
                SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent();
        toastMessage.addSource(registrationRepository.unregisterPresence(id), resource -> {
            if (resource != null) {
                loading.setValue(resource.status == ResourceStatus.LOADING);
                // Both stored values are cleared on this branch, which ends the local record of
                // the registration.
                if (resource.isEmpty()) {
                    // Remove saved locally, we are unregistered
                    SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationEvent();
                    SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationBeacon();
                } else if (resource.hasError()) {
                    toastMessage.setValue(ResourcesUtils.getString(R.string.presence_registration_toast_error_message));
                }
                // onStateChanged passes false, so unregistering there does not start another
                // refresh. The PRESENT_ROOM action passes true.
                if (searchIfFinished) {
                    // Search for new beacons
                    beaconManager.refreshState();
                }
            }
        });
    }

    public void onBluetoothStateChanged() {
        beaconManager.refreshState();
    }

    public void onLocationPermissionGranted() {
        requestLocationAccess();
    }

    public void onLocationPermissionDenied() {
        // NO-OP
    }

    @Override
    public void onStateChanged(PresenceRegistrationState state) {
        // Any state other than LEFT_EARLY stops a running countdown.
        if (state == PresenceRegistrationState.LEFT_EARLY) {
            startLeftEarlyCountdown();
        } else if (leftEarlyTimer != null) {
            leftEarlyTimer.cancel();
        }

        // Losing Bluetooth, location permission or location services while registered unregisters
        // automatically.
        if ((state == PresenceRegistrationState.NO_BLUETOOTH_ENABLED ||
                state == PresenceRegistrationState.NO_LOCATION_PERMISSION ||
                state == PresenceRegistrationState.NO_LOCATION_ENABLED) &&
                hasActiveRegistration()) {
            // Unregister if registered
            unregisterPresence(false);
        }

        // Published last, after the timer and unregister side effects have started.
        presenceState.setValue(state);
    }

    public void stopMonitoring() {
        beaconManager.removeListener(this);
    }

    public void onStateAction(PresenceRegistrationState state) {
        // Each state has one button action. States not listed here do nothing on a tap.
        switch (state) {
            case NO_BLUETOOTH_ENABLED:
                enableBluetooth();
                break;
            case NO_LOCATION_PERMISSION:
            case NO_LOCATION_ENABLED:
                requestLocationAccess();
                break;
            case REGISTER_ROOM:
                registerRoom();
                break;
            case REGISTER_EVENT:
                registerEvent();
                break;
            case PRESENT_ROOM:
                // User wants to leave
                unregisterPresence(true);
                break;
            default:
                // No action needed
                break;
        }
    }

    public void startMonitoring() {
        // Start listening & refresh current state
        beaconManager.addListener(this);
        // With the timetable enabled, the refresh happens inside loadTimetableEvents' result
        // callback.
        if (configProvider.shouldUseTimetableInPresenceRegistration()) {
            loadTimetableEvents(false);
        } else {
            beaconManager.refreshState();
        }
    }

    public void refreshTimetable() {
        if (configProvider.shouldUseTimetableInPresenceRegistration()) {
            // forcedRefresh true is passed to the repository on the timetable path.
            loadTimetableEvents(true);
        } else {
            beaconManager.refreshState();
            // No repository call follows on this path to reset loading, so it is cleared here
            // directly.
            loading.setValue(false);
        }
    }

    // Get current detected room string for UI
    public LiveData<String> getStateDetail() {
        // Each call returns a new mapped LiveData. Mapping a room state also stores roomId as a
        // side effect.
        return Transformations.map(presenceState,
                state -> {
                    switch (state) {
                        case REGISTER_ROOM:
                        case PRESENT_ROOM:
                            return getRoomIdForCurrentBeacon();
                        case REGISTER_EVENT:
                            return currentEvent.getValue() != null ?
                                    ResourcesUtils.getFormattedString(R.string.attendance_time_from_to,
                                            currentEvent.getValue().getStartDate(), currentEvent.getValue().getEndDate()) : "";
                        case PRESENT_EVENT:
                            return currentEvent.getValue() != null ?
                                    ResourcesUtils.getFormattedString(R.string.presence_registration_class_end,
                                            currentEvent.getValue().getEndDate()) : "";
                        default:
                            // Every other state shows its own description string.
                            return ResourcesUtils.getString(state.getDescriptionResId());
                    }
                });
    }

    // Get current background for UI
    public LiveData<Integer> getStateTextRes() {
        // Maps each state to its background resource id.
        return Transformations.map(presenceState, PresenceRegistrationState::getBackgroundResId);
    }

    // Get current icon for UI
    public LiveData<Drawable> getStateIcon() {
        return Transformations.map(presenceState,
                state -> {
                    // A resource id of 0 means the state has no icon, and the mapping yields null.
                    if (state.getButtonColorResId() != 0) {
                        return ResourcesUtils.getDrawable(state.getButtonColorResId());
                    } else {
                        return null;
                    }
                });
    }

    // Get current message for UI
    public LiveData<String> getStateMessage() {
        return Transformations.map(presenceState,
                state -> ResourcesUtils.getString(state.getButtonTextResId()));
    }

    // Check if button is visible for current state
    public LiveData<Boolean> isButtonVisible() {
        return Transformations.map(presenceState, PresenceRegistrationState::isButtonVisible);
    }

    // Get current title for UI
    public LiveData<String> getStateTitle() {
        // The countdown text is used only in LEFT_EARLY. The event name is used only in
        // REGISTER_EVENT, and is empty when no event is loaded.
        return LiveDataMediators.combineLatest(presenceState, leftEarlyMessage,
                (state, message) -> {
                    switch (state) {
                        case REGISTER_EVENT:
                            return currentEvent.getValue() != null ?
                                    currentEvent.getValue().getNameLong() : "";
                        case LEFT_EARLY:
                            return message;
                        default:
                            return ResourcesUtils.getString(state.getTitleResId());
                    }
                });
    }

    @Override
    protected void onBecameOnline() {
        // Same loading choice as startMonitoring, but without adding the listener again.
        if (configProvider.shouldUseTimetableInPresenceRegistration()) {
            loadTimetableEvents(false);
        } else {
            beaconManager.refreshState();
        }
    }

    public boolean isPresenceEnabled() {
        // Always true, whatever the configuration.
        return true;
    }

    @Override
    protected void onCleared() {
        // Stops the ticks so leftEarlyMessage is not updated after the view model is cleared.
        if (leftEarlyTimer != null) {
            leftEarlyTimer.cancel();
        }
        super.onCleared();
    }

}
