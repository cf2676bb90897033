package com.velsazo.mijnstucommapp.controller.screens.absence;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** What Report absence offers: a report made today, a student the backend lets only read (Allow), a report that cannot be sent. */
@RunWith(RobolectricTestRunner.class)
public class AbsenceRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static boolean offersReport(MainActivity main) {
        return withText(MainFlow.current(main).requireView(), "Report absence").stream().anyMatch(View::hasOnClickListeners);
    }

    @Test
    public void aReportMadeTodayElsewhereIsShownWithoutTheButton() throws Exception {
        // Reported on another device, before this one opens the screen.
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:8765/explorer/absence").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("clientToken", RuntimeEnvironment.getApplication().getString(R.string.explorer_token));
        post.setRequestProperty("accessToken", "stub-access-token-student");
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"description\":\"Ill\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(204, post.getResponseCode());

        MainActivity main = AbsenceTest.openAbsence("student", "welcome01");
        assertFalse(withText(MainFlow.current(main).requireView(), "Your absence has been reported.").isEmpty());
        assertFalse(offersReport(main));
    }

    @Test
    public void aStudentTheBackendLetsOnlyReadIsToldReportingIsNotPossible() {
        MainActivity main = AbsenceTest.openAbsence("student2", "welcome02");
        assertFalse(withText(MainFlow.current(main).requireView(), "Reporting absence is not possible right now.").isEmpty());
    }

    @Test
    public void aReportThatCannotBeSentShowsAnError() {
        MainActivity main = AbsenceTest.openAbsence("student", "welcome01");
        assertTrue(withText(MainFlow.current(main).requireView(), "Reporting absence is not possible right now.").isEmpty());
        MainFlow.click(main, "Report absence");
        server.stop();
        server = null;
        LoginFlow.clickDialogButton(main, "OK");
        MainFlow.waitFor(() -> LoginFlow.dialog(main) != null && LoginFlow.dialog(main).getDescriptionId() == R.string.error_occurred);
    }
}
