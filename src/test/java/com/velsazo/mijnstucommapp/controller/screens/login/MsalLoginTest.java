/*
 * Checks that, with the stub server in its "msal" mode, the login screen shows only the logo view
 * with its own button, and that a click there starts loading. Once the sign-in fails, the progress
 * bar hides, the button is enabled again, no access token is stored, no other activity is started
 * and the screen stays open. The server is started before each test and stopped after it.
 */
package com.velsazo.mijnstucommapp.controller.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Logging in through MSAL (Azure): the login screen hands the sign-in to the Microsoft library,
 * which cannot reach a Microsoft sign-in service from here; its error ends the loading and
 * nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class MsalLoginTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = LoginFlow.startServer("msal");
    }

    @After
    public void stopServer() throws Exception {
        LoginFlow.stop(server);
    }

    @Test
    public void theSignInGoesToMsalAndItsErrorEndsTheLoading() {
        LoginActivity login = LoginFlow.openLogin().get();
        ActivityLoginBinding binding = LoginFlow.binding(login);
        // In this mode the logo view's button is the way in, and the footer form used for the
        // user-name login stays hidden.
        assertEquals(View.VISIBLE, binding.logoView.getRoot().getVisibility());
        assertEquals(View.GONE, binding.footerView.getRoot().getVisibility());

        binding.logoView.loginButton.performClick();
        // Idling 100 ms lets the click's posted work run, so the progress bar can be checked while
        // the sign-in is still pending.
        LoginFlow.idleFor(100);
        assertEquals(View.VISIBLE, binding.logoView.progressBar.getVisibility());

        // The failed attempt is over once the progress bar has gone, so the checks below see its
        // final state rather than a moment during loading.
        LoginFlow.waitFor(() -> binding.logoView.progressBar.getVisibility() == View.GONE);
        assertTrue(binding.logoView.loginButton.isEnabled());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        // getNextStartedActivity returns null when no intent was recorded, so this proves the app
        // moved nowhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
