/*
 * Checks the two ways to log out. One is from the lock screen reached through
 * AppLockTest.lockAfterLogin. The other is from the Log out row in Settings, reached via More and
 * its header icon. Both must start SplashScreenActivity, finish the current activity and empty the
 * stored access token. The lock screen case also checks that the pass code is cleared and that the
 * server now rejects the old token.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardFragment;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupActivity;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** Logging out, from the lock screen and from Settings: LogoutHelper's steps, then back to the splash. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = LoginFlow.startServer("ldap");
    }

    @After
    public void stopServer() throws Exception {
        LoginFlow.stop(server);
    }

    /** Under the night qualifier: the dialog's title and buttons are read on the dark card. */
    @Test
    @Config(qualifiers = "night")
    public void logoutEndsTheSessionClearsTheDataAndRestartsAtTheSplash() throws Exception {
        PassCodeStartupActivity lock = AppLockTest.lockAfterLogin();
        // The token is read before logout so it can be sent to the server afterwards.
        String token = SharedPreferencesLocalStorage.getInstance().getAccessToken();

        ViewGroup card = lock.findViewById(R.id.ll_pass_code_container);
        // The logout control is taken by position, as the last child of the pass code card.
        // Reordering that layout would click another view.
        card.getChildAt(card.getChildCount() - 1).performClick();
        LoginFlow.clickDialogButton(lock, lock.getString(R.string.dialog_ok));

        LoginFlow.next(SplashScreenActivity.class);
        assertTrue(lock.isFinishing());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getPassCode().isEmpty());
        // Calls the explorer user/info endpoint directly with the client token and the old access
        // token. A 401 shows the session was ended on the server, not only in local storage.
        HttpURLConnection info = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/explorer/user/info").openConnection();
        info.setRequestProperty("clientToken", "explorer-client-token");
        info.setRequestProperty("accessToken", token);
        assertEquals(401, info.getResponseCode());
    }

    @Test
    public void settingsLogOutRowLogsOut() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        // Waits for the dashboard's content before leaving it, so the main screen has finished
        // loading.
        MainFlow.waitForScreen(main, DashboardFragment.class, "New study spaces opened");
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Events");
        // Settings is reached through the header icon on the More screen.
        MainFlow.clickHeaderIcon(main);
        MainFlow.waitForScreen(main, SettingsFragment.class, "Log out");

        MainFlow.click(main, "Log out");

        MainFlow.next(SplashScreenActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
    }
}
