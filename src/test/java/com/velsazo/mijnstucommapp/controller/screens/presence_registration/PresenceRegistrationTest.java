/*
 * Tests presence registration by beacon, with a frozen clock and edited server data. Before each
 * test, the first event of the first timetable in stubs/server-data.json is moved to 08:30–10:00
 * UTC on a weekday. The copy is written to a temp file named in the stubserver.data property, and
 * Joda time is frozen ten seconds before the start. registered() drives the view model to
 * PRESENT_EVENT. The tests then remove the beacon, turn Bluetooth off, or run the whole fragment
 * in a bare activity. Teardown restores the clock, clears the property and stops the server.
 */
package com.velsazo.mijnstucommapp.controller.screens.presence_registration;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainShellRulesTest.waitFor;
import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainShellRulesTest;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.UUID;

/**
 * Presence by beacon in timetable mode, against the stand-in backend: the first lesson of today
 * (08:30 UTC, moved to the next weekday from a weekend) has a beacon in its room, and the clock
 * stands just before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenceRegistrationTest {

    /**
     * Used only for its loadConfig and stopServer. Its static waitFor is imported separately.
     */
    private final MainShellRulesTest config = new MainShellRulesTest();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so registered() and the tests read the same observed LiveData.
     */
    private LiveData<String> title;

    @Before
    public void logIn() throws Exception {
        // The app asks no timetable of a weekend day: the lesson moves to the next day on which it starts on a weekday.
        LocalDate day = new LocalDate(DateTimeZone.UTC);
        while (day.toDateTime(new LocalTime(8, 30), DateTimeZone.UTC).withZone(DateTimeZone.getDefault()).getDayOfWeek() > 5) day = day.plusDays(1);
        // The weekday is judged in the default zone, where a day of week above 5 means Saturday or
        // Sunday. Example: with the default zone at UTC and today a Saturday, the loop steps to
        // Monday and start is Monday 08:30 UTC.
        DateTime start = day.toDateTime(new LocalTime(8, 30), DateTimeZone.UTC);
        // Reads the base data relative to the working directory. lesson is then edited in place
        // within this parsed copy.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject lesson = data.getAsJsonArray("timetables").get(0).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject();
        // LocalDate prints as ISO year-month-day, so both properties become ISO instants in UTC.
        lesson.addProperty("start_date", day + "T08:30:00Z");
        lesson.addProperty("end_date", day + "T10:00:00Z");
        File file = File.createTempFile("server-data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The path is set before loadConfig and cleared in teardown.
        System.setProperty("stubserver.data", file.getPath());
        // Joda's clock stands ten seconds before the lesson, so it has not begun yet.
        DateTimeUtils.setCurrentMillisFixed(start.minusSeconds(10).getMillis());
        config.loadConfig();
        SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();
        // The token is stored directly, with no login screen.
        storage.storeAccessToken("stub-access-token-student");
        // The storage and the beacon manager outlive a test: no presence or beacon is left from an earlier one.
        storage.unregisterPresenceRegistrationEvent();
        storage.removePresenceRegistrationTimeForLeavingEarly();
        // Starts each test with the lesson's beacon out of range.
        beacon(false);
        // Runs any work posted to the main looper by the setup so far.
        shadowOf(Looper.getMainLooper()).idle();
        // Grants coarse location and turns on Bluetooth and the GPS provider, so monitoring starts
        // with both available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() {
        DateTimeUtils.setCurrentMillisSystem();
        System.clearProperty("stubserver.data");
        config.stopServer();
    }

    /**
     * Reports the beacon with the fixed UUID and the two integer identifiers below as in or out of
     * range. getInstanceForApplication is passed null.
     */
    static void beacon(boolean inRange) {
        BeaconManager.getInstanceForApplication(null).beaconInRange(Identifier.fromUuid(UUID.fromString("f7826da6-4fa2-4e98-8024-bc5b71e0893e")),
                Identifier.fromInt(1), Identifier.fromInt(105), inRange);
    }

    /** Opens presence registration with the lesson's beacon in range, and registers. */
    private PresenceRegistrationViewModel registered() throws Exception {
        PresenceRegistrationViewModel viewModel = new PresenceRegistrationViewModel();
        // Every LiveData read here gets an empty observer, because LiveData that is not observed
        // stays inactive and is not updated.
        viewModel.toastMessage.observeForever(message -> { });
        title = viewModel.getStateTitle();
        title.observeForever(text -> { });
        viewModel.startMonitoring();
        // Waits for loading to end before the beacon comes into range.
        waitFor(() -> Boolean.FALSE.equals(viewModel.loading.getValue()));
        beacon(true);
        waitFor(() -> viewModel.presenceState.getValue() == PresenceRegistrationState.REGISTER_EVENT);
        assertEquals("Programming 2", title.getValue());

        // Registering must move the state to PRESENT_EVENT and store the event id presence-1.
        viewModel.onStateAction(PresenceRegistrationState.REGISTER_EVENT);
        waitFor(() -> viewModel.presenceState.getValue() == PresenceRegistrationState.PRESENT_EVENT);
        assertEquals("presence-1", SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent());
        return viewModel;
    }

    @Test
    public void theLessonsBeaconRegistersAndLeavingEarlyEndsThePresenceAfterTheAllowedTime() throws Exception {
        PresenceRegistrationViewModel viewModel = registered();

        beacon(false);
        // Losing the beacon after registering leads to LEFT_EARLY, with a 15-second allowance in
        // the title.
        waitFor(() -> viewModel.presenceState.getValue() == PresenceRegistrationState.LEFT_EARLY);
        assertEquals("You left early: come back within 15 seconds.", title.getValue());

        // Advances the main looper by the whole 15-second allowance. Both the registration and the
        // leaving-early time must then be cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent().isEmpty());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getPresenceRegistrationTimeForLeavingEarly().isEmpty());
    }

    @Test
    public void turningBluetoothOffEndsThePresence() throws Exception {
        PresenceRegistrationViewModel viewModel = registered();

        // Bluetooth is turned off in the shadow, and the view model is told directly. The state
        // changes at once, while clearing the stored registration is waited for.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        viewModel.onBluetoothStateChanged();

        assertEquals(PresenceRegistrationState.NO_BLUETOOTH_ENABLED, viewModel.presenceState.getValue());
        waitFor(() -> SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent().isEmpty());
    }

    @Test
    public void theScreenRegistersPresenceByTheLessonsBeacon() throws Exception {
        // A bare AppCompatActivity hosts the fragment in android.R.id.content, outside Main.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PresenceRegistrationFragment()).commitNow();
        View screen = host.findViewById(android.R.id.content);
        // Without the beacon, the screen first says the user is not in the room.
        waitFor(() -> !withText(screen, "You are not in the room of this class.").isEmpty());
        beacon(true);
        waitFor(() -> !withText(screen, "Programming 2").isEmpty());

        withText(screen, "Register").get(0).performClick();
        waitFor(() -> !SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent().isEmpty());
        beacon(false);
        // The text is matched by prefix, because the number of seconds left in it may differ.
        waitFor(() -> !MainFlow.find(screen, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("You left early: come back within ")).isEmpty());
        assertTrue(withText(screen, "Register").isEmpty());

        // Away from the app and back: the screen looks again.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withText(screen, "Register").isEmpty());
    }
}
