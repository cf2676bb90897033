package com.velsazo.mijnstucommapp.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.config.ConfigProviderAnalytics;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * AnalyticsManager is a Singleton instance that collects all the events occurring in the app. It
 * uses FirebaseAnalytics to send data to an external server.
 */
public class AnalyticsManager {
    /**
     * The AnalyticsManager instance
     */
    @SuppressLint("StaticFieldLeak")
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    /**
     * Set once Firebase has been initialized. Events and screens are sent only while it is true.
     */
    private boolean initialized = false;

    private ConfigProviderAnalytics configProvider;

    private Context appContext;

    private String uuid;

    /**
     * Default constructor. Creates the configuration provider, makes sure a UUID is stored and
     * initializes Firebase when enabled.
     */
    private AnalyticsManager() {
        //Collect necessary information
        this.configProvider = new ConfigProviderAnalytics();
        // INSTANCE is built when this class loads, so the application context must already exist
        // by then.
        this.appContext = VelsaZoApplication.getAppContext();

        // The id is generated once and persisted, so the same UUID is the user id across launches.
        if (SharedPreferencesLocalStorage.getInstance().getUuid() == null) {
            UUID uuid = UUID.randomUUID();
            SharedPreferencesLocalStorage.getInstance().saveUuid(uuid);
        }

        this.uuid = SharedPreferencesLocalStorage.getInstance().getUuid().toString();

        //Initialize Firebase
        initializeIfEnabled();
    }

    /**
     * Gets the Singleton AnalyticsManager instance
     *
     * @return {@link AnalyticsManager} - The singleton AnalyticsManager instance
     */
    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Initializes Firebase once and sets the user id
     */
    private void initializeFirebase() {
        // Guards initializeApp against repeated calls through refreshConfig.
        if (initialized) {
            return;
        }

        initialized = true;
        FirebaseApp.initializeApp(appContext);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(appContext);
        analytics.setUserId(uuid);
    }

    /**
     * Initializes the AnalyticsManager when the Remote Configuration data is up to date
     */
    private void initializeIfEnabled() {
        // Events queued before the remote config arrived are sent only when analytics is enabled.
        if (SharedPreferencesLocalStorage.getInstance().hasRemoteConfig() && configProvider.isAnalyticsEnabled()) {
            initializeFirebase();
            flushQueuedEvents();
        }

        //Clean up data if remote config has been set in the mean time
        //(in that case the queued events are flushed before and these can be deleted)
        if (SharedPreferencesLocalStorage.getInstance().hasRemoteConfig()) {
            // This also drops the queue when analytics is disabled, so those events are never
            // sent.
            SharedPreferencesLocalStorage.getInstance().removeQueuedEvents();
        }
    }

    /**
     * Queues an event
     */
    private void queueEvent(String eventName) {
        // The queue is read, appended and saved as a whole. A null stored queue starts a new list.
        List<String> eventQueue = SharedPreferencesLocalStorage.getInstance().getQueuedEvents();
        if (eventQueue == null) {
            eventQueue = new ArrayList<>();
        }

        eventQueue.add(eventName);
        SharedPreferencesLocalStorage.getInstance().saveEventQueue(eventQueue);
    }

    /**
     * Logs all queued events
     */
    private void flushQueuedEvents() {
        List<String> queuedEvents = SharedPreferencesLocalStorage.getInstance().getQueuedEvents();

        if (queuedEvents == null) {
            return;
        }

        // This runs only with remote config present, so logEvent never queues these again.
        for (String e: queuedEvents) {
            logEvent(e);
        }
    }

    /**
     * Logs a certain event with its name.
     *
     * @param eventName The name of the event
     */
    public void logEvent(String eventName) {
        logEventWithParams(eventName, null);
    }

    /**
     * Logs a certain event with bundled parameters
     *
     * @param eventName The name of the event
     * @param params A bundle of parameters
     */
    public void logEventWithParams(String eventName, Bundle params) {
        if (!SharedPreferencesLocalStorage.getInstance().hasRemoteConfig()) {
            // Only the name is stored; params of queued events are not kept.
            queueEvent(eventName);
            return;
        }

        if (params == null) {
            params = new Bundle();
        }

        // Added to every event, replacing any caller value under the same key.
        params.putString("app_identifier", configProvider.getAppIdentifier());

        // With config present but analytics disabled, the event is dropped, not queued.
        if (initialized && configProvider.isAnalyticsEnabled()) {
            FirebaseAnalytics.getInstance(appContext).logEvent(eventName, params);
        }
    }

    /**
     * Logs a certain screen
     */
    public void logScreen(Activity activity, CharSequence screenName) {
        // Screens are never queued; those logged before initialization are lost.
        if (initialized && configProvider.isAnalyticsEnabled()) {
            FirebaseAnalytics.getInstance(appContext).setCurrentScreen(activity, String.valueOf(screenName), null);
        }
    }

    /**
     * Re-evaluates whether analytics should be initialized, e.g. after the configuration changed.
     */
    public void refreshConfig() {
        // Call this when the remote config arrives or changes, to start Firebase and flush the
        // queue.
        initializeIfEnabled();
    }
}
