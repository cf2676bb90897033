/*
 * Tests exam registration end to end with three helpers. open logs in and brings up the screen,
 * resultDialogs collects the result dialogs the navigation host is showing, and answer waits for
 * one by its message and taps its button. These helpers are static and package-visible, and
 * ExamRegistrationRulesTest uses them too. The tests register for Programming 2 on the open tab,
 * then switch to My exams and deregister. Each checks the backend's my_reg list through
 * MainFlow.explorer.
 */
package com.velsazo.mijnstucommapp.controller.screens.examregistration;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.overview.ExamRegistrationFragment;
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

/** Exam registration from More: register for an exam and deregister from one, each answered by the result dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExamRegistrationTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Logs in and opens Exam registration from More, on the tab of exams open for registration. */
    static MainActivity open() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Exam registration");
        MainFlow.click(main, "Exam registration");
        // Programming 2 is the exam open for registration, so its text shows that the list has
        // loaded.
        MainFlow.waitForScreen(main, ExamRegistrationFragment.class, "Programming 2");
        return main;
    }

    /** The result dialogs shown now. */
    static List<View> resultDialogs(MainActivity main) {
        // Idling first runs pending fragment transactions, so a dialog that was just shown or
        // dismissed is counted.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The dialogs live in the nav host's child fragment manager. Only dialogs that are added
        // and have a view are returned, as their root views.
        return host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExamRegistrationDialogFragment && f.isAdded() && f.getView() != null)
                .map(Fragment::requireView).collect(Collectors.toList());
    }

    /** Waits for the result dialog with this message and taps its button, which says buttonText. */
    static void answer(MainActivity main, String message, String buttonText) {
        View[] dialog = new View[1];
        // The lambda stores the matching dialog in a one-slot array, since it cannot assign a
        // local variable.
        MainFlow.waitFor(() -> (dialog[0] = resultDialogs(main).stream().filter(d -> !withText(d, message).isEmpty()).findFirst().orElse(null)) != null);
        // This is the first view with the button's text. The loop below climbs from it to the
        // first ancestor with a click listener, which is the button itself.
        View button = withText(dialog[0], buttonText).get(0);
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
        // Lets the work that follows the click, such as dismissing the dialog, run before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anExamShowsItsCodeAndLocation() {
        MainActivity main = open();
        View exams = MainFlow.current(main).requireView();
        assertFalse(withText(exams, "PROG2").isEmpty());
        assertFalse(withText(exams, "Exam hall").isEmpty());
    }

    @Test
    public void registerForAnExamThenDeregisterFromIt() throws Exception {
        MainActivity main = open();
        ExamRegistrationFragment exams = (ExamRegistrationFragment) MainFlow.current(main);
        // Open for registration and not registered yet: Databases 2 is mine already, Web Development 2 closed.
        assertTrue(withText(exams.requireView(), "Databases 2").isEmpty());
        assertTrue(withText(exams.requireView(), "Web Development 2").isEmpty());
        // Programming 2 is the only exam listed, so this is its Register button.
        MainFlow.click(main, "Register");
        answer(main, "You are registered for the exam.", "OK");
        MainFlow.waitFor(() -> resultDialogs(main).isEmpty());
        // After registering, Programming 2 leaves this tab and nothing remains on it.
        MainFlow.waitForScreen(main, ExamRegistrationFragment.class, "There are no exams to register for.");

        TabLayout tabs = (TabLayout) MainFlow.find(exams.requireView(), v -> v instanceof TabLayout).get(0);
        // Tab 1 is My exams.
        tabs.getTabAt(1).select();
        MainFlow.waitForScreen(main, ExamRegistrationFragment.class, "Programming 2");
        assertFalse(withText(exams.requireView(), "Databases 2").isEmpty());
        // There is one Deregister button each for Databases 2 and Programming 2.
        assertEquals(2, withText(exams.requireView(), "Deregister").size());
        MainFlow.click(main, "Deregister");
        answer(main, "You are deregistered from the exam.", "OK");
        MainFlow.waitFor(() -> resultDialogs(main).isEmpty() && withText(exams.requireView(), "Programming 2").isEmpty());
        // Programming 2 is exam-1 here, so only exam-2, Databases 2, stays registered.
        assertTrue(MainFlow.explorer("exam_registration?type=my_reg").contains("\"exam-2\""));
        assertFalse(MainFlow.explorer("exam_registration?type=my_reg").contains("\"exam-1\""));
    }
}
