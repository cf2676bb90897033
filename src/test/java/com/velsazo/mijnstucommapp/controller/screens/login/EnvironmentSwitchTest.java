package com.velsazo.mijnstucommapp.controller.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Picking another environment in the spinner of a development build: the choice is stored, the
 * config of that environment loads and the app starts again at the splash. This build's
 * environment_type is not 0, so the spinner is hidden; the test picks the entry as the spinner's
 * listener receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {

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
    public void pickingTheTestEnvironmentReloadsTheConfigAndRestarts() {
        LoginActivity login = LoginFlow.openLogin().get();
        ActivityLoginBinding binding = LoginFlow.binding(login);
        assertEquals(3, binding.spinner.getAdapter().getCount());
        assertEquals("test", binding.spinner.getAdapter().getItem(0));

        binding.spinner.getOnItemSelectedListener().onItemSelected(binding.spinner, null, 0, 0);

        LoginFlow.next(SplashScreenActivity.class);
        assertEquals(0, SharedPreferencesLocalStorage.getInstance().getTestEnvironment());
        assertTrue(login.isFinishing());
    }
}
