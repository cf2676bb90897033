package com.velsazo.mijnstucommapp.controller.screens.absence;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;

import stubserver.StubServer;

/** Report absence from More: report yourself sick today and see the report. */
@RunWith(RobolectricTestRunner.class)
public class AbsenceTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Logs in and opens Report absence from More. */
    static MainActivity openAbsence(String username, String password) {
        MainActivity main = MainFlow.logIn(username, password).get();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Report absence");
        MainFlow.click(main, "Report absence");
        MainFlow.waitFor(() -> MainFlow.current(main) instanceof AbsenceFragment
                && Boolean.FALSE.equals(new ViewModelProvider(MainFlow.current(main)).get(AbsenceViewModel.class).isLoading.getValue()));
        MainFlow.layout(main);
        return main;
    }

    @Test
    public void reportYourselfSickAndSeeTodaysReport() throws Exception {
        MainActivity main = openAbsence("student", "welcome01");
        // The report of four days ago is not today's: the button is offered.
        MainFlow.click(main, "Report absence");
        assertEquals(R.string.absence_dialog_message, (int) LoginFlow.dialog(main).getDescriptionId());
        LoginFlow.clickDialogButton(main, "OK");

        MainFlow.waitForScreen(main, AbsenceFragment.class, "Your absence has been reported.");
        assertTrue(withText(MainFlow.current(main).requireView(), "Report absence").stream().noneMatch(v -> v.hasOnClickListeners()));
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        assertTrue(MainFlow.explorer("absence?date=" + today).contains("\"start_date\":\"" + today));
    }
}
