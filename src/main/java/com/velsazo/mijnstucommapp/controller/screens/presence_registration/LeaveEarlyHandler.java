/*
 * Runs a one-shot timer that deletes the stored presence registration when the user stays away too
 * long. As a listener of PresenceRegistrationManager, LEFT_EARLY starts the timer and stores a
 * timestamp, while PRESENT_EVENT or PRESENT_ROOM cancels it and removes that timestamp. When the
 * timer fires, it sends a delete request for the stored event id and then calls
 * manager.refreshState, which feeds new states back into onStateChanged. The manager reads the
 * leaving flag to choose between NO_CLASSES and LEFT_EARLY.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import android.accounts.NetworkErrorException;
import android.os.Handler;

import com.velsazo.mijnstucommapp.config.ConfigProviderPresenceRegistration;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

public class LeaveEarlyHandler implements PresenceRegistrationManager.PresenceRegistrationListener {
    private final PresenceRegistrationManager manager;
    private final Handler handler;
    private final Runnable unregisterRunnable;
    private final ConfigProviderPresenceRegistration config;
    private boolean leaving;
    /**
     * True from posting unregisterRunnable until it runs or is cancelled; it blocks a second post.
     */
    private boolean timerPending;

    public LeaveEarlyHandler(PresenceRegistrationManager manager) {
        this.manager = manager;
        // Called from inside the manager's constructor; the manager's listener list is already set
        // up by its field initializer.
        manager.addListener(this);
        // The no-argument Handler binds to the Looper of the constructing thread, so that thread
        // must have one, and the timer callback runs there.
        handler = new Handler();
        leaving = false;
        config = new ConfigProviderPresenceRegistration();

        unregisterRunnable = this::unregisterPresence;
    }

    private void cancelLeaveTimer() {
        handler.removeCallbacks(unregisterRunnable);
        timerPending = false;

        final SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();
        storage.removePresenceRegistrationTimeForLeavingEarly();
        leaving = false;
    }

    /**
     * Set the time that the user is allowed to be away before unregistering for presence
     */
    private void startLeaveTimer() {
        final int allowedAwayTime = config.getMaximumAllowedAwayTime();
        // Set before the checks below, so a zero or negative away time still marks the user as
        // leaving but posts no timer.
        leaving = true;

        if (allowedAwayTime <= 0) {
            return;
        }

        SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();

        // A pending timer is already running. Repeated LEFT_EARLY states do not
        // restart it.
        if (timerPending) {
            return;
        }

        final String timestamp = FrameworkDateTimeUtil.createNow().toString();
        storage.setPresenceRegistrationTimeForLeavingEarly(timestamp);

        timerPending = true;
        // Converts seconds to milliseconds as a long, for example 300 becomes 300000 ms.
        handler.postDelayed(unregisterRunnable, allowedAwayTime * 1000L);
    }

    private void unregisterPresence() {
        // Cleared first so a later LEFT_EARLY can post a new timer, even if the request below
        // fails.
        timerPending = false;
        SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();
        final String eventId = storage.getRegisteredPresenceRegistrationEvent();

        // With no stored registration there is nothing to delete, and the state is not refreshed.
        if(eventId.isEmpty()) {
            return;
        }

        NetworkManager.getInstance().getExplorerClient().deletePresence(eventId)
                .enqueue(networkResponse -> {
                    // A null getError() counts as success and clears the stored event, beacon and leave
                    // timestamp. The state is refreshed either way.
                    if (networkResponse.getError() == null) {
                        SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationEvent();
                        SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationBeacon();
                        SharedPreferencesLocalStorage.getInstance().removePresenceRegistrationTimeForLeavingEarly();
                    } else {
                        CrashReporter.logError("PresenceRegistrationTimeHelper_unregisterForPresenceRegistration() - something went wrong, networkResponse: " + networkResponse, new NetworkErrorException());
                    }
                    manager.refreshState();
                });
    }

    public boolean isLeaving() {
        return leaving;
    }

    @Override
    public void onStateChanged(PresenceRegistrationState state) {
        switch(state) {
            case LEFT_EARLY -> startLeaveTimer();
            // Any other state leaves both the timer and the leaving flag unchanged.
            case PRESENT_EVENT, PRESENT_ROOM -> cancelLeaveTimer();
        }
    }
}
