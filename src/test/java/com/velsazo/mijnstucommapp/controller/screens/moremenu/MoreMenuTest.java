/*
 * Checks the screen behind the bottom bar's More item after a full login through MainFlow. The
 * first test waits for the more-menu fragment to show its first row, then looks up each expected
 * row by its shown text. The second test clicks the about card's three rows and reads each intent
 * the app started from Robolectric's record. The stub server on port 8765 is started before each
 * test and stopped after it.
 */
package com.velsazo.mijnstucommapp.controller.screens.moremenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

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

/** More in the bottom bar: the menu modules past the first four, and the about card. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void moreListsTheRemainingModulesAndTheAboutCard() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();

        main.findViewById(R.id.More).performClick();

        // waitForScreen lays the activity out on each poll, so once Events is found the list's
        // rows exist and can be looked up by text.
        MoreMenuFragment more = MainFlow.waitForScreen(main, MoreMenuFragment.class, "Events");
        for (String row : new String[]{"Notifications", "Information", "Web mail", "Share the app", "Send feedback", "Rate the app"}) {
            assertFalse(row, MainFlow.withText(more.requireView(), row).isEmpty());
        }
        // News is absent because it is already one of the four bar modules, and Settings is absent
        // as well.
        assertTrue(MainFlow.withText(more.requireView(), "Settings").isEmpty());
        assertTrue(MainFlow.withText(more.requireView(), "News").isEmpty());
        // The about card shows the app's version name and code as one text.
        assertFalse(MainFlow.withText(more.requireView(), "2.11.0 (143)").isEmpty());
    }

    /**
     * Robolectric removes each intent as it is returned, so successive calls read each click's
     * intent in turn; the result is null when nothing was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theAboutCardSharesRatesAndMailsSupport() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Share the app");
        // With this permission already granted, the share click can go straight to the chooser the
        // check below expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainFlow.click(main, "Share the app");
        // Sharing opens a chooser rather than a single target app.
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        MainFlow.click(main, "Send feedback");
        // Feedback opens a mailto: URI addressed to the support mailbox.
        assertEquals("mailto:support@example.org", started().getDataString());
        MainFlow.click(main, "Rate the app");
        // Rating opens a view intent.
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }
}
