/*
 * Exercises the settings screen reached through the More menu's header icon. openSettings starts a
 * StubServer, logs in and navigates to settings before every test, so each test starts on the
 * screen showing Dark mode and drives the shared main field. The tests cover the theme dialog and
 * the image-download switch kept in SettingsRepository. They check notification categories saved
 * on the server and read back with MainFlow.explorer, and what a switch does when the server is
 * down. They also cover the privacy and disclaimer pages.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer.DisclaimerFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.privacy.PrivacyFragment;
import com.velsazo.mijnstucommapp.repository.SettingsRepository;
import com.velsazo.studentapp.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Settings, from the More menu's header: the theme dialog, image downloads, notification categories, privacy and disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StubServer server;
    /**
     * Set in openSettings after login; every test drives this same activity.
     */
    private MainActivity main;

    @Before
    public void openSettings() throws Exception {
        server = StubServer.start(8765);
        main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        // "Events" showing means the More menu has loaded, so the header icon can be clicked.
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Events");
        MainFlow.clickHeaderIcon(main);
        MainFlow.waitForScreen(main, SettingsFragment.class, "Dark mode");
    }

    @After
    public void stopServer() {
        // The null check covers openSettings failing before the server was assigned.
        if (server != null) server.stop();
    }

    @Test
    public void darkModeOpensTheThemeDialogAndImageDownloadsSwitch() {
        MainFlow.click(main, "Dark mode");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // Reads the stored value first and only checks that the click flips it, whatever value it
        // started with.
        boolean before = SettingsRepository.getBooleanSetting("news_download_images");
        MainFlow.click(main, "Download images");
        assertEquals(!before, SettingsRepository.getBooleanSetting("news_download_images"));
    }

    @Test
    public void notificationCategoriesSwitchOnTheBackend() throws Exception {
        MainFlow.click(main, "Notifications");
        NotificationSettingsFragment screen = MainFlow.waitForScreen(main, NotificationSettingsFragment.class, "Timetable changes");
        // The view holding the text News is cast to CompoundButton, so the label must be on the
        // switch itself.
        CompoundButton news = (CompoundButton) MainFlow.withText(screen.requireView(), "News").get(0);
        assertFalse(news.isChecked());

        MainFlow.click(main, "News");

        MainFlow.waitFor(() -> {
            try {
                // The third entry of the server's notification list is the one expected to turn
                // on. Any request or parse failure becomes an AssertionError, so the test fails
                // with that cause.
                JsonArray all = JsonParser.parseString(MainFlow.explorer("user/device/notifications")).getAsJsonArray();
                return all.get(2).getAsJsonObject().get("enabled").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The switch is awaited separately, since the server can hold the new value before the
        // screen shows it.
        MainFlow.waitFor(news::isChecked);
    }

    @Test
    public void aCategoryThatCouldNotBeSavedStaysOff() throws Exception {
        MainFlow.click(main, "Notifications");
        NotificationSettingsFragment screen = MainFlow.waitForScreen(main, NotificationSettingsFragment.class, "Timetable changes");
        // With the server stopped, saving News has to fail. The toast count taken just before the
        // click lets the wait notice a new toast.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        MainFlow.click(main, "News");
        MainFlow.waitFor(() -> ShadowToast.shownToastCount() > toasts);

        // Back online, another category is switched, and the list is shown again.
        server.restart();
        // Records the current state so the wait detects a flip in either direction.
        boolean timetable = ((CompoundButton) MainFlow.withText(screen.requireView(), "Timetable changes").get(0)).isChecked();
        MainFlow.click(main, "Timetable changes");
        MainFlow.waitFor(() -> {
            // Laying out on each poll lets the list redraw its rows before the switch is read
            // again.
            MainFlow.layout(main);
            return ((CompoundButton) MainFlow.withText(screen.requireView(), "Timetable changes").get(0)).isChecked() != timetable;
        });
        // After the list is redrawn, News must still be off, so the failed save left no change
        // behind.
        assertFalse(((CompoundButton) MainFlow.withText(screen.requireView(), "News").get(0)).isChecked());
    }

    @Test
    public void privacyAndDisclaimerShowTheirContent() {
        MainFlow.click(main, "Privacy statement");
        MainFlow.waitForScreen(main, PrivacyFragment.class, "We only process the data needed to run this app.");
        // Back returns from privacy to settings; Disclaimer is awaited there before it is tapped.
        main.onBackPressed();
        MainFlow.waitForScreen(main, SettingsFragment.class, "Disclaimer");

        MainFlow.click(main, "Disclaimer");
        MainFlow.waitForScreen(main, DisclaimerFragment.class, "No rights can be derived from the data shown.");
    }
}
