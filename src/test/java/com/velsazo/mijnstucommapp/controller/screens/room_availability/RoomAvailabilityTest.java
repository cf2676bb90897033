/*
 * Walks through the rooms screen as a user would: log in, open More, tap Rooms, search twice and
 * open a room's detail. A search with no match must show the no-results text once the refresh
 * spinner has stopped. A search for E1 must list E1.10, whose detail shows its name, the
 * free-until line and a capacity label. A StubServer is started and stopped around the test. The
 * expected reservation time is computed from the current UTC day.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.detail.RoomAvailabilityDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewFragment;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Rooms, opened from More: search a room and see until when it is free and its capacity. */
@RunWith(RobolectricTestRunner.class)
public class RoomAvailabilityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRoomFoundBySearchShowsUntilWhenItIsFree() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        // Backend.online is called after login and before the rooms screen is opened.
        Backend.online();
        main.findViewById(R.id.More).performClick();
        // Waits until the More menu lists Rooms before tapping it.
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Rooms").isEmpty());
        MainFlow.click(main, "Rooms");

        RoomAvailabilityOverviewFragment rooms = MainFlow.waitForScreen(main, RoomAvailabilityOverviewFragment.class, "Search for a room.");
        EditText search = (EditText) MainFlow.find(rooms.requireView(), v -> v instanceof EditText).get(0);
        SwipeRefreshLayout spinner = (SwipeRefreshLayout) MainFlow.find(rooms.requireView(), v -> v instanceof SwipeRefreshLayout).get(0);
        search.setText("zz");
        // The wait needs both the spinner idle and the no-match text, so text shown while a search
        // is still running cannot pass it.
        MainFlow.waitFor(() -> !spinner.isRefreshing() && !MainFlow.withText(rooms.requireView(), "No rooms match your search.").isEmpty());
        search.setText("E1");
        // Runs the work posted by the text change before waiting for E1.10 to be listed.
        shadowOf(Looper.getMainLooper()).idle();
        MainFlow.waitForScreen(main, RoomAvailabilityOverviewFragment.class, "E1.10");
        MainFlow.click(main, "E1.10");

        // The detail counts as loaded once it shows the room's capacity, 24.
        RoomAvailabilityDetailFragment detail = MainFlow.waitForScreen(main, RoomAvailabilityDetailFragment.class, "24");
        // 09:00 UTC tomorrow, moved to the default zone through millis, so the formatted time
        // matches the local time the screen shows.
        DateTime reservation = new DateTime(DateTime.now(DateTimeZone.UTC).plusDays(1).withTime(9, 0, 0, 0).getMillis());
        assertFalse(MainFlow.withText(detail.requireView(), "E1.10").isEmpty());
        assertFalse(MainFlow.withText(detail.requireView(), "Until tomorrow at " + RelativeDateUtils.formatTimeOnly(reservation)).isEmpty());
        assertFalse(MainFlow.withText(detail.requireView(), "Capacity").isEmpty());
    }
}
