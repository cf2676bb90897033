/*
 * Logs in as an external user on a login screen served with the ldap login type. The first test
 * opens the external fields from the footer and enters a name and a code. It expects the
 * walkthrough, a stored token, and isNotParent() to be false. The second test logs a student in
 * and out through LogoutHelper, then expects the same external login to be refused with a dialog,
 * no token and no started activity.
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
import com.velsazo.mijnstucommapp.util.LogoutHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Logging in as an external user (a parent) with the login code a student gave out. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLoginTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // "ldap" is the value LoginFlow.startServer searches the data file for, so it leaves the
        // login type unchanged.
        server = LoginFlow.startServer("ldap");
    }

    @After
    public void stopServer() throws Exception {
        LoginFlow.stop(server);
    }

    @Test
    public void parentLogsInWithALoginCode() {
        LoginActivity login = LoginFlow.openLogin().get();
        ActivityLoginBinding binding = LoginFlow.binding(login);

        binding.footerView.externalButton.performClick();
        LoginFlow.idleFor(100);
        assertEquals(View.VISIBLE, binding.fieldsView.getRoot().getVisibility());
        // The external button replaces the footer's student login with the fields view; after 100
        // ms of looper time the fields are visible and the footer is gone.
        assertEquals(View.GONE, binding.footerView.getRoot().getVisibility());

        LoginFlow.type(binding.fieldsView.usernameField, "Mum");
        LoginFlow.type(binding.fieldsView.passwordField, "482913");
        binding.fieldsView.loginButton.performClick();

        LoginFlow.next(WalkThroughActivity.class);
        // isNotParent() is false after this login, so the stored session is marked as a parent's.
        assertFalse(SharedPreferencesLocalStorage.getInstance().isNotParent());
        assertFalse(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void externalLoginWaitsForTheCoolDownAfterAStudentLogout() {
        LoginActivity login = LoginFlow.openLogin().get();
        ActivityLoginBinding binding = LoginFlow.binding(login);
        LoginFlow.type(binding.footerView.usernameInput, "student");
        LoginFlow.type(binding.footerView.passwordInput, "welcome01");
        binding.footerView.loginButton.performClick();
        // A student logs in first, so there is a session for the logout below to end.
        LoginFlow.next(WalkThroughActivity.class);

        // A one-element array lets the callback set a flag the test can read, since a captured
        // local must be effectively final.
        boolean[] loggedOut = new boolean[1];
        LogoutHelper.logout(() -> loggedOut[0] = true);
        // LoginFlow.waitFor idles the looper for up to 15 seconds until the logout callback has
        // run.
        LoginFlow.waitFor(() -> loggedOut[0]);

        // openLogin clears the tracked activity, goes through the splash again and closes the
        // backend's status dialog.
        login = LoginFlow.openLogin().get();
        binding = LoginFlow.binding(login);
        binding.footerView.externalButton.performClick();
        LoginFlow.type(binding.fieldsView.usernameField, "Mum");
        LoginFlow.type(binding.fieldsView.passwordField, "482913");
        binding.fieldsView.loginButton.performClick();

        // The lambda below needs an effectively final copy, because login was reassigned above.
        LoginActivity screen = login;
        LoginFlow.waitFor(() -> LoginFlow.dialog(screen) != null);
        // The dialog's title must match that of LOGIN_AS_EXTERNAL_USER_NOT_ALLOWED, the refusal
        // shown for this external login after the student logout.
        assertEquals(LoginDialog.LOGIN_AS_EXTERNAL_USER_NOT_ALLOWED.getTitle(), LoginFlow.dialog(login).getTitle());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        // No token and no new activity: the refused login left the app on the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
