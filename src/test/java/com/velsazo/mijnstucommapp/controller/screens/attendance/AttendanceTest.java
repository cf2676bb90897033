/*
 * Drives the app from login through the More tab into the attendance screen against a stub server
 * on a fixed local port. It then checks the pie chart's entry values and the percentages, hour
 * totals and absence labels shown as text. The server is started before each test and stopped
 * after it, so each test runs against its own server.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.github.mikephil.charting.data.PieEntry;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Attendance from More: the chart of attended and absent hours, the hours and the recent absences. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Started before each test and stopped in stopServer, so consecutive tests each start
        // their own server on the same port.
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        // The null check covers a start that threw in startServer and left the field unset. JUnit
        // still runs @After in that case, so the reported failure stays the start failure rather
        // than a NullPointerException.
        if (server != null) server.stop();
    }

    @Test
    public void theChartTheHoursAndTheRecentAbsences() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        // The wait makes sure the Attendance entry is on screen before it is clicked.
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Attendance");
        MainFlow.click(main, "Attendance");
        // Waiting on a recent absence's description means the data has loaded, not just that the
        // fragment exists.
        AttendanceFragment attendance = MainFlow.waitForScreen(main, AttendanceFragment.class, "Doctor's appointment");
        View screen = attendance.requireView();

        // Gap, attended, gap, authorised, gap, unauthorised.
        AttendancePieChart chart = screen.findViewById(R.id.attendance_card_pie_chart);
        // The three 1f entries are gaps. The others add up to 100 (91.7 + 5 + 3.3), so they are
        // percentages of all hours, in the order attended, authorised, unauthorised.
        assertEquals(List.of(1f, 91.7f, 1f, 5f, 1f, 3.3f),
                chart.getData().getDataSet().getEntries().stream().map(PieEntry::getValue).collect(Collectors.toList()));
        assertFalse(withText(screen, "91.7%").isEmpty());
        // The hour totals are checked as shown text: 110 / 120 = 0.9167, which matches the 91.7%
        // attended share above.
        assertFalse(withText(screen, "110").isEmpty());
        assertFalse(withText(screen, "120").isEmpty());
        assertFalse(withText(screen, "5.0%").isEmpty());
        assertFalse(withText(screen, "3.3%").isEmpty());

        // The absence without a description is named by its type.
        assertFalse(withText(screen, "Unauthorised").isEmpty());
        assertFalse(withText(screen, "Recent absences").isEmpty());
    }
}
