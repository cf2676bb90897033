/*
 * Drives the user-name and password login through the login screen's footer form, against the stub
 * server in its "ldap" mode. Each test opens a fresh login activity, types into the two inputs and
 * clicks the footer button. The outcome is read from the shared-preferences storage singleton, the
 * dialog on the login activity and the next activity Robolectric recorded as started. The server
 * is started before and stopped after every test, so each test runs against a fresh stub.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Logging in as a student with user name and password (LDAP: Basic auth to the Explorer login). */
@RunWith(RobolectricTestRunner.class)
public class StudentLoginTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = LoginFlow.startServer("ldap");
    }

    @After
    public void stopServer() throws Exception {
        LoginFlow.stop(server);
    }

    @Test
    public void studentLogsInAndTheAppMovesOn() {
        LoginActivity login = LoginFlow.openLogin().get();
        ActivityLoginBinding binding = LoginFlow.binding(login);
        // This mode shows the footer form and hides the separate fields view, the reverse of the
        // MSAL setup.
        assertEquals(View.VISIBLE, binding.footerView.getRoot().getVisibility());
        assertEquals(View.GONE, binding.fieldsView.getRoot().getVisibility());

        LoginFlow.type(binding.footerView.usernameInput, "student");
        LoginFlow.type(binding.footerView.passwordInput, "welcome01");
        // A non-empty user name and a nine-character password enable the button, the case the
        // refusal test below contrasts with.
        assertTrue(binding.footerView.loginButton.isEnabled());
        binding.footerView.loginButton.performClick();

        // A first login goes on to the walkthrough, with the token and the user info stored.
        LoginFlow.next(WalkThroughActivity.class);
        assertFalse(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        // The student number is never typed in, so it must have come back from the login's
        // response and been stored.
        assertEquals("500123456", SharedPreferencesLocalStorage.getInstance().getStudentNumber());
        assertEquals("student", SharedPreferencesLocalStorage.getInstance().getUsername());
        // The login activity finishes as the app moves on, so Back does not return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheStudentLoginDialog() {
        LoginActivity login = LoginFlow.openLogin().get();
        ActivityLoginBinding binding = LoginFlow.binding(login);

        LoginFlow.type(binding.footerView.usernameInput, "student");
        LoginFlow.type(binding.footerView.passwordInput, "not-my-password");
        binding.footerView.loginButton.performClick();

        // The refusal arrives asynchronously from the server, so the dialog is polled for rather
        // than read at once.
        LoginFlow.waitFor(() -> LoginFlow.dialog(login) != null);
        // The title tells which login dialog was chosen: the one for students.
        assertEquals(LoginDialog.STUDENT.getTitle(), LoginFlow.dialog(login).getTitle());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        // The button is enabled again after the refusal, so the user can retry.
        assertTrue(binding.footerView.loginButton.isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyUserNameOrAShortPasswordIsRefused() {
        LoginActivity login = LoginFlow.openLogin().get();
        ActivityLoginBinding binding = LoginFlow.binding(login);

        LoginFlow.type(binding.footerView.usernameInput, "");
        LoginFlow.type(binding.footerView.passwordInput, "welcome01");
        // An empty user name keeps the button disabled; the click is made anyway, and the checks
        // below show it leads to no login.
        assertFalse(binding.footerView.loginButton.isEnabled());
        binding.footerView.loginButton.performClick();
        LoginFlow.type(binding.footerView.usernameInput, "student");
        // A two-character password is too short even with a user name present, while the
        // nine-character welcome01 above is accepted.
        LoginFlow.type(binding.footerView.passwordInput, "we");
        assertFalse(binding.footerView.loginButton.isEnabled());
        binding.footerView.loginButton.performClick();

        // Neither attempt reaches the server: no token, no dialog, no next screen.
        LoginFlow.idleFor(1000);
        assertEquals(View.GONE, binding.footerView.progressBar.getVisibility());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        assertNull(LoginFlow.dialog(login));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
