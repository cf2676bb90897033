/*
 * Drives Contacts through the UI from More. It checks that departments and people appear under
 * their headings and that a department row's mail and phone icons start mailto and tel intents. It
 * also checks that a person without a phone shows only the mail icon. Rows are found by their data
 * binding together with a text they contain.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.databinding.ContactsOverviewBinding;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Contacts, opened from More: departments and people, each e-mailed or called from its row. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Finds views whose binding is a ContactsOverviewBinding and that contain the name, and
     * returns the first binding; if none matches, the test fails with an AssertionError.
     */
    private static ContactsOverviewBinding row(View list, String name) {
        return (ContactsOverviewBinding) MainFlow.find(list, v -> DataBindingUtil.getBinding(v) instanceof ContactsOverviewBinding
                && !MainFlow.withText(v, name).isEmpty()).stream().map(DataBindingUtil::getBinding).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    public void aDepartmentIsMailedAndCalledAndAPersonMailed() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        // Marked online after login and before Contacts is opened, so the contacts screen finds a
        // connection.
        Backend.online();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Contacts").isEmpty());
        MainFlow.click(main, "Contacts");

        // Waiting on a person's name means the list has loaded its rows.
        View list = MainFlow.waitForScreen(main, ContactsOverviewFragment.class, "Anna Bakker").requireView();
        assertFalse(MainFlow.withText(list, "Departments").isEmpty());
        assertFalse(MainFlow.withText(list, "People").isEmpty());
        assertFalse(MainFlow.withText(list, "Student desk").isEmpty());

        ContactsOverviewBinding desk = row(list, "Student desk");
        desk.ivEmail.performClick();
        assertEquals("mailto:studentdesk@example.org", started().getDataString());
        // Each click is read straight away with started(), which removes the intent, so every
        // assertion sees the intent from its own click.
        desk.ivPhone.performClick();
        assertEquals("tel:+31 30 2000000", started().getDataString());

        ContactsOverviewBinding coach = row(list, "Anna Bakker");
        assertTrue(coach.ivEmail.isShown());
        // isShown is false when the view or any ancestor is not visible, so a person without a
        // phone has no visible phone icon.
        assertFalse(coach.ivPhone.isShown());
        coach.ivEmail.performClick();
        assertEquals("mailto:a.bakker@example.org", started().getDataString());
    }
}
