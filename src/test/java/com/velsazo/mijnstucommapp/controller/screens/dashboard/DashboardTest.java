/*
 * Runs the dashboard end to end under Robolectric against a StubServer on port 8765, which each
 * test starts and stops. The test logs in and waits for the news, results and timetable text to
 * appear. It then taps the header's right icon and checks that the next started activity is the QR
 * code scanner.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The dashboard the app opens after login: the latest news, results and timetable from the backend, and the check-in button. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        // JUnit runs this even when the start in startServer threw and left server null.
        if (server != null) server.stop();
    }

    @Test
    public void afterLoginTheDashboardShowsTheLatestNewsResultsAndTimetable() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();

        DashboardFragment dashboard = MainFlow.waitForScreen(main, DashboardFragment.class, "New study spaces opened");
        MainFlow.waitFor(() -> !MainFlow.withText(dashboard.requireView(), "Programming 1").isEmpty());
        assertFalse(MainFlow.withText(dashboard.requireView(), "Timetable").isEmpty());

        dashboard.requireView().findViewById(R.id.custom_header_right_icon).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is kept in
        // started[0] for the assertion instead of being asked for a second time.
        MainFlow.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(QRCodeScannerActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /**
     * A one-slot array, because the lambda above cannot assign a local variable but can write into
     * an array it captures.
     */
    private final Intent[] started = new Intent[1];
}
