/*
 * Runs the login screen with the backend's login type set to demo, where an options form asks for
 * lead details instead of credentials. One test fills every field, ticks the opt-in and logs in,
 * then expects the walkthrough to start and the demo account's student number and username to be
 * stored. The other sends a partial form and expects field errors, no stored token and no started
 * activity.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.databinding.LoginOptionsView;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The demo login: the lead form goes to the contact-sync service, then the demo account logs in. */
@RunWith(RobolectricTestRunner.class)
public class DemoLoginTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // startServer resets the app's singletons, then serves a temporary copy of the server data
        // with the login type replaced by demo.
        server = LoginFlow.startServer("demo");
    }

    @After
    public void stopServer() throws Exception {
        // stop() also drops the singletons, so stored login state does not reach the next test.
        LoginFlow.stop(server);
    }

    @Test
    public void leadFormIsSentAndTheDemoAccountLogsIn() {
        ActivityLoginBinding binding = LoginFlow.binding(LoginFlow.openLogin().get());
        LoginOptionsView form = binding.optionsView;
        // In demo mode the options form is visible on the login screen.
        assertEquals(View.VISIBLE, form.getRoot().getVisibility());

        LoginFlow.type(form.firstNameInput, "Anna");
        LoginFlow.type(form.lastNameInput, "de Vries");
        LoginFlow.type(form.institutionInput, "Example College");
        LoginFlow.type(form.jobTitleInput, "Teacher");
        LoginFlow.type(form.phoneInput, "0301234567");
        LoginFlow.type(form.emailInput, "anna@example.org");
        form.optInCheckBox.performClick();
        form.loginButton.performClick();

        // next() waits for the walkthrough intent and fails on any other activity; the stored
        // number and username are the demo account's, not values typed into the form.
        LoginFlow.next(WalkThroughActivity.class);
        assertEquals("500000000", SharedPreferencesLocalStorage.getInstance().getStudentNumber());
        assertEquals("demo", SharedPreferencesLocalStorage.getInstance().getUsername());
    }

    @Test
    public void anIncompleteFormIsMarkedAndNotSent() {
        LoginActivity login = LoginFlow.openLogin().get();
        LoginOptionsView form = LoginFlow.<ActivityLoginBinding>binding(login).optionsView;

        LoginFlow.type(form.firstNameInput, "Anna");
        LoginFlow.type(form.emailInput, "not-an-address");
        form.loginButton.performClick();
        // The looper clock runs one second on, so a login, had one started, would have gone ahead
        // before the checks.
        LoginFlow.idleFor(1000);

        // Only the first name, filled in, is free of an error; the empty last name and phone and
        // the malformed e-mail are each marked.
        assertNull(form.firstNameInput.getError());
        assertNotNull(form.lastNameInput.getError());
        assertNotNull(form.phoneInput.getError());
        assertNotNull(form.emailInput.getError());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        // An empty token and no started activity show the login did not go ahead and the app
        // stayed on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
