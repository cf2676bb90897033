/*
 * Walks the lecturer feature through MainActivity: log in, open Lecturers from More, check the
 * letter titles and the absent tab, filter by search, open a lecturer's detail and tap Call and
 * Email. The @Config qualifier sets a 360 by 1600 dp screen, and the detail buttons' bounds are
 * checked against it. Call and Email are read as intents from the application's shadow, so no
 * dialer or mail app is involved.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** Lecturers, opened from More: A-Z, search, and a lecturer's detail with call and e-mail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LecturerTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * getNextStartedActivity removes and returns the oldest intent not yet read, or null, so each
     * check reads the intent of the click just made.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aLecturerFoundBySearchCanBeCalledAndMailed() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        Backend.online();
        main.findViewById(R.id.More).performClick();
        // The Lecturers entry is waited for, not assumed, before it is clicked.
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Lecturers").isEmpty());
        MainFlow.click(main, "Lecturers");

        LecturerOverviewFragment overview = MainFlow.waitForScreen(main, LecturerOverviewFragment.class, "Maria Smit");
        View list = overview.requireView();
        // Exactly three views carry the section letters B, D and S, one title per group, matching
        // the rules test.
        List<View> letters = MainFlow.find(list, v -> MainFlow.withText(v, "B").contains(v) || MainFlow.withText(v, "D").contains(v) || MainFlow.withText(v, "S").contains(v));
        assertEquals(3, letters.size());
        assertFalse(MainFlow.withText(list, "Absent").isEmpty());

        EditText search = (EditText) MainFlow.find(list, v -> v instanceof EditText).get(0);
        search.setText("vries");
        // The looper is idled so the text change's callbacks run, and the screen is laid out again
        // before the filtered list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        MainFlow.layout(main);
        assertTrue(MainFlow.withText(overview.requireView(), "Maria Smit").isEmpty());
        MainFlow.click(main, "Jan de Vries");

        LecturerDetailFragment detail = MainFlow.waitForScreen(main, LecturerDetailFragment.class, "Jan de Vries");
        assertFalse(MainFlow.withText(detail.requireView(), "ICT").isEmpty());
        for (String text : new String[] {"Call", "Email"}) {
            View button = MainFlow.withText(detail.requireView(), text).get(0);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            // Each button must sit within the window's width. For example, a button at x 300 that
            // is 100 px wide ends at 400 and fails on a window narrower than 400 px.
            assertTrue(text, at[0] >= 0 && at[0] + button.getWidth() <= main.getWindow().getDecorView().getWidth());
        }
        MainFlow.click(main, "Call");
        // The dial intent carries the number with its spaces, prefixed by tel:.
        assertEquals("tel:+31 30 2000001", started().getDataString());
        MainFlow.click(main, "Email");
        assertEquals("mailto:j.devries@example.org", started().getDataString());
    }
}
