/*
 * Keeps the app's persisted settings and session data (access token, login details, device and
 * user identifiers, presence-registration state, status-message timestamps, an analytics event
 * queue and UI flags) in the default SharedPreferences, each under its own fixed key. One
 * process-wide instance is created by setInstanceWithContext and later fetched with getInstance,
 * so the former must run first or getInstance logs an error and returns null. Every write except
 * updateAppVersion goes through one shared Editor, so whichever method next calls commit or apply
 * also saves anything another method staged and left unsaved. Lists are stored as Gson JSON
 * strings and dates and instants as epoch milliseconds.
 */
package com.velsazo.mijnstucommapp.models.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsazo.mijnstucommapp.models.authentication.Login;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.util.CrashReporter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.Instant;

public class SharedPreferencesLocalStorage {


    protected final Context context;
    private static final String TAG = "SharedPreferencesLocalStorage";
    /**
     * Singleton slot; stays null until setInstanceWithContext runs and is never reset, so later
     * calls to setInstanceWithContext keep the first context.
     */
    private static SharedPreferencesLocalStorage instance = null;
    private final SharedPreferences sharedPreferences;
    /**
     * One Editor reused by nearly every setter; edits accumulate on it until commit or apply, so a
     * commit in one method also writes changes staged by any other method.
     */
    private final SharedPreferences.Editor sharedPreferencesEditor;

    //username of user
    private static final String SHARED_PREFERENCES_USERNAME = "username";

    private static final String LAST_APP_VERSION = "latest_app_version";

    private static final String SHARED_PREFERENCES_DEVICE_ID = "device_id";

    private static final String UUID_USER = "uuid_user";


    private static final String SHARED_PREFERENCES_ACCESS_TOKEN = "access_token";
    private static final String SHARED_PREFERENCES_IS_FIRST_RUN = "is_first_run";
    private static final String SHARED_PREFERENCES_ENVIRONMENT = "environment";

    private static final String SHARED_PREFERENCES_DOMAIN = "domain";
    private static final String SHARED_PREFERENCES_STUDY = "study";
    //current visibility of logged in user
    private static final String SHARED_PREFERENCES_CURRENT_VISIBILITY = "current_visibility";

    private static final String SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API = "is_talent_profile_submitted_to_api";

    /**
     * Prefix only; the version name is appended to form one flag key per version.
     */
    private final static String SHARED_PREFERENCES_HAS_SHOW_FORCED_UPDATE_DIALOG = "has_show_forced_update_dialog_for_version_";
    private static final String SHARED_PREFERENCES_IS_PARENT = "is_parent";

    //Presence registration
    private static final String SHARED_PREFERENCES_STUDENT_NUMBER = "student_number";
    private static final String SHARED_PREFERENCES_REGISTERED_BEACON = "registeredBeacon";
    private static final String SHARED_PREFERENCES_REGISTERED_EVENT = "registeredEvent";
    private static final String SHARED_PREFERENCES_STUDENT_LOGOUT_TIME = "studentLogoutTime";
    private static final String SHARED_PREFERENCES_LEFT_EARLY_TIME = "leftEarlyTime";
    /**
     * Sentinel default for the logout-time key, used because any real long could be a stored
     * value; getStudentLogoutTime maps it to null.
     */
    private static final Long NO_STUDENT_LOGOUT_TIME_REGISTERED = -123456L;

    private static final String SHARED_PREFERENCES_TIMETABLE_SUBSCRIPTIONS_HASHCODE = "timetableSubscriptionsHashcode";
    private static final String SHARED_PREFERENCES_TIMETABLE_SHOULD_HIDE_SCHEDULE_FREE_DAYS = "shouldHideScheduleFreeDays";
    private static final String SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_LOGIN = "login_message_request_date";
    private static final String SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_GLOBAL = "global_message_request_date";

    private static final String SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN = "login_message_cooldown_date";
    private static final String SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL = "global_message_cooldown_date";

    private static final String SHARED_PREFERENCES_PASSCODE = "passcode";

    private static final String SHARED_PREFERENCES_HAS_REMOTE_CONFIG = "has_remote_config";

    private static final String SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG = "shouldShowOpenBetaDialog";

    private static final String SHARED_PREFERENCES_EXPECTED_TIME_ZONE = "expected_time_zone";

    private static final String SHARED_PREFERENCES_LOCK = "lock";


    private static final String ANALYTICS_EVENTS_QUEUE = "analytics_event_queue";

    private static final String SHARED_PREFERENCES_PASSCODE_FINGERPRINT = "pass_code_enable_fingerprint";

    /**
     * Keys starting with this prefix are treated as disposable cache entries and wiped by
     * cacheDateRefresh.
     */
    private static final String CACHE_PREFIX = "cache_";

    private static final String SHARED_PREFERENCES_HAS_SHOWN_DEPRECATED_OVERLAY = "has_shown_deprecated_overlay";

    private static final String SHARED_PREFERENCES_CALENDAR_VIEW_TYPE = "calendarViewType";

    /**
     * Binds to the app's default preferences file, so these keys share that file with anything
     * else using PreferenceManager defaults; the editor is created once here and kept for the
     * object's lifetime.
     */
    protected SharedPreferencesLocalStorage(Context context) {
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferencesEditor = sharedPreferences.edit();
    }

    /**
     * Does not create the instance; if setInstanceWithContext has not been called it reports a
     * NullPointerException to the crash reporter and returns null, so callers must handle null.
     */
    public static SharedPreferencesLocalStorage getInstance() {

        if (instance == null) {
            CrashReporter.logError("SharedPreferencesLocalStorage_getInstance() - instance == null", new NullPointerException());
        }
        return instance;
    }

    /**
     * Private; reached only through onWalkThroughIsShown, after which isFirstRun reads false.
     */
    private void removeFirstRun() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_FIRST_RUN, false);
        sharedPreferencesEditor.apply();
    }


    /**
     * Lazily creates the singleton on the first call; the context passed on that call is the one
     * held for good, so passing the application context avoids tying the instance to a short-lived
     * component.
     */
    public static SharedPreferencesLocalStorage setInstanceWithContext(Context context) {

        if (instance == null) {
            instance = new SharedPreferencesLocalStorage(context);
        }
        return instance;
    }

    private void storeDomain(String studyName) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_DOMAIN, studyName);
        sharedPreferencesEditor.apply();
    }

    private void storeStudy(String studyName) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_STUDY, studyName);
        sharedPreferencesEditor.commit();
    }

    /**
     * Walks every stored entry and stages removal of those whose key starts with the cache prefix,
     * then saves once with apply; removals go to the editor, not to the map being iterated.
     */
    public void cacheDateRefresh() {
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            String key = entry.getKey();

            if(key.startsWith(CACHE_PREFIX)){
                sharedPreferencesEditor.remove(key);
            }
        }
        sharedPreferencesEditor.apply();
    }

    public void disableFingerPrint() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_PASSCODE_FINGERPRINT, false);
        sharedPreferencesEditor.commit();
    }

    /**
     * True when no token is stored or it was removed, since getAccessToken falls back to an empty
     * string; an explicitly stored empty token also counts as requiring login.
     */
    public boolean doesUserRequireLogin() {
        return getAccessToken().isEmpty();
    }

    public void enableFingerPrint() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_PASSCODE_FINGERPRINT, true);
        sharedPreferencesEditor.commit();
    }

    /**
     * Wipes the session on logout while keeping device-level settings: the token is removed and
     * committed first, then every other key is removed unless it is kept by the check below.
     */
    public void flush() {
        removeAccessToken();

        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            String key = entry.getKey();
            // Matching uses contains, not equals, so any key whose name includes one of these
            // strings survives; for example "environment" keeps the test-environment setting and
            // "is_first_run" stops the walkthrough from showing again after logout.
            if (key != null && (key.contains(SHARED_PREFERENCES_ENVIRONMENT) || key.contains(SHARED_PREFERENCES_IS_FIRST_RUN) || key.contains(UUID_USER) || key.contains(SHARED_PREFERENCES_CALENDAR_VIEW_TYPE))) {
                continue;
            }
            sharedPreferencesEditor.remove(key);
        }

        // Synchronous save, so the wipe is on disk before the method returns.
        sharedPreferencesEditor.commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(SHARED_PREFERENCES_ACCESS_TOKEN, "");
    }

    public int getAppVersion() {
        return sharedPreferences.getInt(LAST_APP_VERSION, -1);
    }

    /**
     * The stored text is parsed back with valueOf, so it must equal the constant's name; a missing
     * key yields UNSELECTED and an unparsable value throws IllegalArgumentException.
     */
    public CalendarDisplayType getCalendarDisplayType() {
        return CalendarDisplayType.valueOf(sharedPreferences.getString(SHARED_PREFERENCES_CALENDAR_VIEW_TYPE, CalendarDisplayType.UNSELECTED.toString()));
    }

    /**
     * TypeToken carries the generic element type that Gson cannot recover from ArrayList.class
     * alone because of type erasure.
     */
    public List<String> getCurrentVisibility() {
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();

        String visibilityFromSP = sharedPreferences.getString(SHARED_PREFERENCES_CURRENT_VISIBILITY, "");

        //no visibility saved, returning new ArrayList
        if (visibilityFromSP.equals("")) {
            return new ArrayList<String>();
        }

        // Parses the JSON array written by storeCurrentVisibility, e.g. ["a","b"] becomes a
        // two-element list.
        return new Gson().fromJson(visibilityFromSP, listType);
    }

    /**
     * Generic reader for a long-millis key; an absent key gives 0, so the result is the Unix epoch
     * rather than null.
     */
    public Date getDate(String key) {
        long dateFromSP = sharedPreferences.getLong(key, 0);

        return new Date(dateFromSP);
    }

    public int getDeviceId() {
        return sharedPreferences.getInt(SHARED_PREFERENCES_DEVICE_ID, -1);
    }

    public String getPassCode(){
        return sharedPreferences.getString(SHARED_PREFERENCES_PASSCODE, "");
    }

    public String getPresenceRegistrationTimeForLeavingEarly() {
        return sharedPreferences.getString(SHARED_PREFERENCES_LEFT_EARLY_TIME, "");
    }

    public List<String> getQueuedEvents() {

        Type listType = new TypeToken<List<String>>() {
        }.getType();


        String eventsFromSP = sharedPreferences.getString(ANALYTICS_EVENTS_QUEUE, "");

        //no events saved, returning new ArrayList
        if (eventsFromSP.isEmpty()) {
            return new ArrayList<String>();
        }

        return new Gson().fromJson(eventsFromSP, listType);

    }

    public String getRegisteredPresenceRegistrationBeacon() {
        return sharedPreferences.getString(SHARED_PREFERENCES_REGISTERED_BEACON, "");
    }

    public String getRegisteredPresenceRegistrationEvent() {
        return sharedPreferences.getString(SHARED_PREFERENCES_REGISTERED_EVENT, "");
    }

    // messageType: 1 = login message, 2 = global message
    public Date getStatusMessageCooldownDate(int messageType) {

        // Type 1 reads the login cooldown key and type 2 the global one; any other type leaves the
        // value at 0 and returns the epoch date.
        long cooldownDate = 0;

        switch (messageType) {
            case 1:
                cooldownDate = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN, 0);
                break;
            case 2:
                cooldownDate = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL, 0);
        }

        return new Date(cooldownDate);
    }

    /**
     * Same mapping as the cooldown getter: 1 for login, 2 for global, anything else returns the
     * epoch date.
     */
    public Date getStatusMessageRequestDate(int messageType) {

        long requestDate = 0;

        switch (messageType) {
            case 1:
                requestDate = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_LOGIN, 0);
                break;
            case 2:
                requestDate = sharedPreferences.getLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_GLOBAL, 0);
        }

        return new Date(requestDate);
    }

    public Instant getStudentLogoutTime() {

        // Boxed Long so equals compares against the sentinel; a time of exactly -123456 ms would
        // be read back as no logout time.
        Long logoutTime = sharedPreferences.getLong(SHARED_PREFERENCES_STUDENT_LOGOUT_TIME, NO_STUDENT_LOGOUT_TIME_REGISTERED);

        if (logoutTime.equals(NO_STUDENT_LOGOUT_TIME_REGISTERED)) {
            return null;
        } else {
            return new Instant(logoutTime);
        }
    }

    public String getStudentNumber() {
        return sharedPreferences.getString(SHARED_PREFERENCES_STUDENT_NUMBER, "");
    }

    public String getStudy() {
        return sharedPreferences.getString(SHARED_PREFERENCES_STUDY, "");
    }

    public int getTestEnvironment() {
        return sharedPreferences.getInt(SHARED_PREFERENCES_ENVIRONMENT, 0);
    }

    public int getTimetableSubscriptionsHashcode() {
        return sharedPreferences.getInt(SHARED_PREFERENCES_TIMETABLE_SUBSCRIPTIONS_HASHCODE, 0);
    }

    /**
     * The argument is only the fallback, returned when storeUserTimeZone has never run.
     */
    public String getUserTimeZone(String timeZoneName) {

        return sharedPreferences.getString(SHARED_PREFERENCES_EXPECTED_TIME_ZONE, timeZoneName);
    }

    public String getUsername() {
        return sharedPreferences.getString(SHARED_PREFERENCES_USERNAME, "");
    }

    /**
     * Returns null when no id was saved; a malformed stored string makes UUID.fromString throw
     * IllegalArgumentException.
     */
    public UUID getUuid() {
        String uuidUser = sharedPreferences.getString(UUID_USER, "");

        if(uuidUser.equals("")){
            return null;
        }
        return UUID.fromString(uuidUser);
    }


    /**
     * Key is prefix plus version name, e.g. versionName "2.1" reads
     * "has_show_forced_update_dialog_for_version_2.1", so dismissing for one version says nothing
     * about another.
     */
    public boolean hasDismissedForcedUpdateCardForVersion(String versionName) {
        return sharedPreferences.getBoolean(SHARED_PREFERENCES_HAS_SHOW_FORCED_UPDATE_DIALOG+versionName, false);
    }

    public boolean hasNotShownDeprecatedOverlay() {
        return !sharedPreferences.getBoolean(SHARED_PREFERENCES_HAS_SHOWN_DEPRECATED_OVERLAY, false);
    }

    public boolean hasRemoteConfig() {
        return sharedPreferences.getBoolean(SHARED_PREFERENCES_HAS_REMOTE_CONFIG, false);
    }

    /**
     * Defaults to true so a fresh install, or one whose flag was never written, shows the
     * walkthrough.
     */
    public boolean isFirstRun() {
        return sharedPreferences.getBoolean(SHARED_PREFERENCES_IS_FIRST_RUN, true);
    }

    public boolean isLocked() {
        return sharedPreferences.getBoolean(SHARED_PREFERENCES_LOCK, false);
    }

    public boolean isNotParent() {
        return !sharedPreferences.getBoolean(SHARED_PREFERENCES_IS_PARENT, false);
    }

    /**
     * Returns the stored flag as is, default false; setOpenBetaDialogIsShown and
     * resetOpenBetaDialogIsShown toggle it.
     */
    public boolean isOpenBetaDialogShown() {
        return sharedPreferences.getBoolean(SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG, false);
    }

    public boolean isTalentProfileSendToApi() {
        return sharedPreferences.getBoolean(SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API, false);
    }

    public void onWalkThroughIsShown() {
        removeFirstRun();
    }

    public void registerPresenceRegistrationBeacon(String s) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_REGISTERED_BEACON, s);
        sharedPreferencesEditor.commit();
    }

    public void registerPresenceRegistrationEvent(String s) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_REGISTERED_EVENT, s);
        sharedPreferencesEditor.commit();
    }

    public void removeAccessToken() {
        sharedPreferencesEditor.remove(SHARED_PREFERENCES_ACCESS_TOKEN);
        sharedPreferencesEditor.commit();
    }

    public void removePresenceRegistrationTimeForLeavingEarly() {
        sharedPreferencesEditor.remove(SHARED_PREFERENCES_LEFT_EARLY_TIME);
        sharedPreferencesEditor.commit();
    }

    public void removeQueuedEvents() {
        sharedPreferencesEditor.remove(ANALYTICS_EVENTS_QUEUE);
        sharedPreferencesEditor.commit();
    }

    /**
     * Only types 1 and 2 map to a key; other values stage and commit nothing.
     */
    public void removeStatusMessageCooldownDate(int messageType) {

        switch (messageType) {
            case 1:
                sharedPreferencesEditor.remove(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN);
                sharedPreferencesEditor.commit();
                break;
            case 2:
                sharedPreferencesEditor.remove(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL);
                sharedPreferencesEditor.commit();
        }
    }

    public void removeTalentProfileSendToApi() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API, false);
        sharedPreferencesEditor.apply();
    }

    public void resetOpenBetaDialogIsShown() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG, false);
        sharedPreferencesEditor.apply();
    }

    /**
     * Serialises the whole list as one JSON string, replacing any queue stored before;
     * getQueuedEvents reads it back.
     */
    public void saveEventQueue(List<String> array) {

        String json = new Gson().toJson(array);

        sharedPreferencesEditor.putString(ANALYTICS_EVENTS_QUEUE, json);
        sharedPreferencesEditor.commit();
    }

    /**
     * Saves the id as its canonical string so getUuid can parse it back; this key survives flush.
     */
    public void saveUuid(UUID userId) {
        sharedPreferencesEditor.putString(UUID_USER, userId.toString());
        sharedPreferencesEditor.commit();
    }

    /**
     * Saves toString of the constant, which getCalendarDisplayType parses with valueOf.
     */
    public void setCalendarDisplayType(CalendarDisplayType calendarDisplayType) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_CALENDAR_VIEW_TYPE, calendarDisplayType.toString());
        sharedPreferencesEditor.commit();
    }

    /**
     * Sets the per-version flag read by hasDismissedForcedUpdateCardForVersion, using the same
     * concatenated key.
     */
    public void setHasDismissedForcedUpdateCardForVersion(String versionName) {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_HAS_SHOW_FORCED_UPDATE_DIALOG+versionName, true);
        sharedPreferencesEditor.commit();
    }

    public void setHasRemoteConfig() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_HAS_REMOTE_CONFIG, true);
        sharedPreferencesEditor.apply();
    }

    public void setHasShownDeprecatedOverlay() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_HAS_SHOWN_DEPRECATED_OVERLAY, true);
        sharedPreferencesEditor.commit();
    }
        
    public void setLock(boolean lock) {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_LOCK, lock);
        sharedPreferencesEditor.commit();
    }

    public void setOpenBetaDialogIsShown() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_SHOULD_SHOW_OPEN_BETA_DIALOG, true);
        sharedPreferencesEditor.apply();
    }

    public void setPresenceRegistrationTimeForLeavingEarly(String s) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_LEFT_EARLY_TIME, s);
        sharedPreferencesEditor.commit();
    }

    public void setTalentProfileSendToApi() {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_TALENT_PROFILE_SUBMITTED_TO_API, true);
        sharedPreferencesEditor.commit();
    }

    public void setTimetableShouldHideScheduleFreeDays(boolean shouldHideScheduleFreeDays) {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_TIMETABLE_SHOULD_HIDE_SCHEDULE_FREE_DAYS, shouldHideScheduleFreeDays);
        sharedPreferencesEditor.apply();
    }

    public void setTimetableSubscriptionsHashcode(int hashCode) {
        sharedPreferencesEditor.putInt(SHARED_PREFERENCES_TIMETABLE_SUBSCRIPTIONS_HASHCODE, hashCode);
        sharedPreferencesEditor.apply();
    }

    /**
     * Defaults to true, so free days are hidden until the user turns that off.
     */
    public boolean shouldScheduleHideFreeDays() {
        return sharedPreferences.getBoolean(SHARED_PREFERENCES_TIMETABLE_SHOULD_HIDE_SCHEDULE_FREE_DAYS, true);
    }

    public boolean shouldWalkThroughBeShown() {
        return isFirstRun();
    }

    public void storeAccessToken(String accessToken) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_ACCESS_TOKEN, accessToken);
        sharedPreferencesEditor.commit();
    }

    public void storeCurrentVisibility(List<String> visibility) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_CURRENT_VISIBILITY, new Gson().toJson(visibility));
        sharedPreferencesEditor.apply();
    }

    public void storeDeviceId(int deviceId) {
        sharedPreferencesEditor.putInt(SHARED_PREFERENCES_DEVICE_ID, deviceId);
        sharedPreferencesEditor.commit();
    }

    public void storeIsParent(boolean isParent) {
        sharedPreferencesEditor.putBoolean(SHARED_PREFERENCES_IS_PARENT, isParent);
        sharedPreferencesEditor.apply();
    }

    /**
     * Reads the singleton rather than using this; if it is null the error is reported and nothing
     * is stored.
     */
    public void storeLoginData(Login login) {
        SharedPreferencesLocalStorage sharedPreferencesLocalStorage = getInstance();

        if (sharedPreferencesLocalStorage == null) {
            CrashReporter.logError("SharedPreferencesLocalStoragestoreLoginData() - sharedPreferencesLocalStorage == null", new NullPointerException());
            return;
        }

        // Token and study are saved with commit, while domain and visibility are staged and saved
        // with apply, so the last two reach disk asynchronously.
        sharedPreferencesLocalStorage.storeAccessToken(login.getAccessToken());
        sharedPreferencesLocalStorage.storeStudy(login.getStudy());
        sharedPreferencesLocalStorage.storeDomain(login.getDomain());
        sharedPreferencesLocalStorage.storeCurrentVisibility(login.getCurrentVisibility());
    }

    public void storePassCode(String passCode){
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_PASSCODE, passCode);
        sharedPreferencesEditor.commit();
    }

    /**
     * Type 1 stores under the login key and type 2 under the global key; other types store
     * nothing.
     */
    public void storeStatusMessageCooldownDate(Date cooldownDate, int messageType) {

        long cooldownDateLong = cooldownDate.getTime();

        switch (messageType) {
            case 1:
                sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_LOGIN, cooldownDateLong);
                sharedPreferencesEditor.commit();
                break;
            case 2:
                sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_COOLDOWN_DATE_GLOBAL, cooldownDateLong);
                sharedPreferencesEditor.commit();
        }
    }

    /**
     * Same type mapping as storeStatusMessageCooldownDate, saving the date as epoch milliseconds.
     */
    public void storeStatusMessageRequestDate(Date requestDate, int messageType) {

        long requestDateLong = requestDate.getTime();

        switch (messageType) {
            case 1:
                sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_LOGIN, requestDateLong);
                sharedPreferencesEditor.commit();
                break;
            case 2:
                sharedPreferencesEditor.putLong(SHARED_PREFERENCES_MESSAGE_REQUEST_DATE_GLOBAL, requestDateLong);
                sharedPreferencesEditor.commit();
        }
    }

    public void storeStudentLogoutTime(Instant logoutTime) {
        // putLong returns the same shared editor, so chaining apply saves this value along with
        // any other staged edit.
        sharedPreferencesEditor.putLong(SHARED_PREFERENCES_STUDENT_LOGOUT_TIME, logoutTime.getMillis()).apply();
    }

    public void storeStudentNumber(String studentNumber) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_STUDENT_NUMBER, studentNumber);
        sharedPreferencesEditor.apply();
    }

    public void storeTestEnvironment(int environment) {
        sharedPreferencesEditor.putInt(SHARED_PREFERENCES_ENVIRONMENT, environment);
        sharedPreferencesEditor.apply();
    }

    public void storeUserTimeZone(String userTimeZone) {
        sharedPreferencesEditor.putString(SHARED_PREFERENCES_EXPECTED_TIME_ZONE, userTimeZone);
        sharedPreferencesEditor.commit();
    }

    public void storeUsername(String username) {

        sharedPreferencesEditor.putString(SHARED_PREFERENCES_USERNAME, username);
        sharedPreferencesEditor.apply();
    }

    public void unregisterPresenceRegistrationBeacon() {
        sharedPreferencesEditor.remove(SHARED_PREFERENCES_REGISTERED_BEACON);
        sharedPreferencesEditor.commit();
    }

    public void unregisterPresenceRegistrationEvent() {
        sharedPreferencesEditor.remove(SHARED_PREFERENCES_REGISTERED_EVENT);
        sharedPreferencesEditor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public void updateAppVersion(int currentAppVersion) {
        // Uses a fresh editor with a synchronous commit, so this write does not flush edits staged
        // on the shared editor; the annotation silences the lint hint to prefer apply.
        sharedPreferences.edit().putInt(LAST_APP_VERSION, currentAppVersion).commit();
    }

    public boolean userHasDeviceId() {
        // Uses -1 as the "none" marker, matching the default in getDeviceId.
        return sharedPreferences.getInt(SHARED_PREFERENCES_DEVICE_ID, -1) != -1;
    }
}
