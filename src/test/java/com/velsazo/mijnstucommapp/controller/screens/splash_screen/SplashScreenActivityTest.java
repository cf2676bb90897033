/*
 * Tests where the app goes at start-up, depending on the config the server returns. The outcomes
 * are the login screen, the no-internet overlay, the forced-update overlay, or carrying on when
 * config colours cannot be read. openApp opens the splash activity through AppStart and lets it
 * settle. AppStart.launchNext then gives the activity started next, or null when none was. Config
 * variants are made by editing stubs/server-data.json in memory and starting the server on a copy
 * through startServerWith.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsazo.mijnstucommapp.AppStart;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Stays null in a test that starts no server. JUnit makes a new instance for each test, so one
     * test's server is never seen by the next.
     */
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Returns the splash activity so a test can read the overlay texts on it.
     */
    private Activity openApp() throws InterruptedException {
        Activity splash = AppStart.open();
        AppStart.settle();
        return splash;
    }

    @Test
    public void movesOnToLoginWithTheServersConfig() throws Exception {
        server = StubServer.start(8765);
        // Not logged in (an earlier test's login lives on in the process-wide storage).
        SharedPreferencesLocalStorage.getInstance().storeAccessToken("");
        openApp();
        // Going on to LoginActivity means the config was accepted and no stored login skipped past
        // it.
        assertEquals(LoginActivity.class, AppStart.launchNext().getClass());
    }

    @Test
    public void showsTheNoInternetOverlayWhenTheServerCannotBeReached() throws Exception {
        // No server is started here, so the overlay must appear and launchNext stays null.
        Activity splash = openApp();
        assertTrue(AppStart.texts(splash).contains(splash.getString(R.string.overlay_no_internet_title)));
        assertEquals(null, AppStart.launchNext());
    }

    @Test
    public void showsTheForcedUpdateOverlayWhenTheConfigNeedsANewerApp() throws Exception {
        // The server data is read from a path relative to the directory the tests run in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The test expects the app under test to be older than 2.12.0, so this minimum forces the
        // update overlay.
        data.getAsJsonObject("config").getAsJsonObject("app_version").addProperty("minimum", "2.12.0");
        startServerWith(data);
        Activity splash = openApp();
        assertTrue(AppStart.texts(splash).contains(splash.getString(R.string.overlay_forced_update_title)));
        assertEquals(null, AppStart.launchNext());
    }

    @Test
    public void aColourTheAppCannotReadDoesNotStopTheLogin() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject settings = data.getAsJsonObject("config").getAsJsonObject("settings");
        // Both colour settings get values the app cannot read as colours; login must still follow.
        settings.addProperty("color_primary", "dark blue");
        settings.addProperty("color_background_login", "#FFFFFFF");
        startServerWith(data);
        // The stored token is cleared after the server starts and before the app opens, so
        // start-up goes to login.
        SharedPreferencesLocalStorage.getInstance().storeAccessToken("");
        openApp();
        assertEquals(LoginActivity.class, AppStart.launchNext().getClass());
    }

    @Test
    public void aDarkModeColourTheAppCannotReadDoesNotStopTheDarkTheme() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the module named module_dark_mode gets these attributes; add replaces any
        // attributes object it already had.
        for (JsonElement module : data.getAsJsonObject("config").getAsJsonArray("modules")) {
            if (module.getAsJsonObject().get("name").getAsString().equals("module_dark_mode")) {
                JsonObject attributes = new JsonObject();
                attributes.addProperty("dark_mode_color_icon", "light grey");
                attributes.addProperty("dark_mode_color_custom_header_text", "#FFFFFFF");
                module.getAsJsonObject().add("attributes", attributes);
            }
        }
        startServerWith(data);
        // The controller is kept because switching to the dark theme recreates the activity;
        // controller.get is called again afterwards to reach the new instance.
        ActivityController<MainActivity> controller = MainFlow.logIn("student", "welcome01");
        MainActivity main = controller.get();
        try {
            main.findViewById(R.id.More).performClick();
            MainFlow.waitForScreen(main, MoreMenuFragment.class, "Events");
            MainFlow.clickHeaderIcon(main);
            MainFlow.waitForScreen(main, SettingsFragment.class, "Dark mode");
            MainFlow.click(main, "Dark mode");
            // Finds the Dark label in the theme dialog, then climbs its parents to the first view
            // with a click listener, the option that reacts to a tap.
            View dark = MainFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Dark").get(0);
            while (!dark.hasOnClickListeners()) dark = (View) dark.getParent();
            dark.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dark theme recreates the screen.
            MainFlow.waitForScreen(controller.get(), SettingsFragment.class, "Dark mode");
        } finally {
            // Night mode is process-wide, so it is reset even when the test fails and later tests
            // do not start dark.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Writes the edited data to a temp file and points the server at it through the
     * stubserver.data system property, only for the start call.
     */
    private void startServerWith(JsonObject data) throws Exception {
        File file = File.createTempFile("server-data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", file.getPath());
        try {
            server = StubServer.start(8765);
        } finally {
            // Clearing in finally removes the property even when start throws.
            System.clearProperty("stubserver.data");
        }
    }
}
