/*
 * Tests the main shell's rules without the UI: how ConfigProviderMenuItems splits the configured
 * menu, and how MainViewModel reacts to a refused token. Before each test it starts the stub
 * server on port 8765 and waits until the remote config has answered with data. waitFor polls by
 * sleeping and idling the main looper, so values posted from network threads get delivered to
 * observers.
 */
package com.velsazo.mijnstucommapp.controller.screens.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The main shell's rules: the bottom bar from the config's menu, and a rejected session on resume. */
@RunWith(RobolectricTestRunner.class)
public class MainShellRulesTest {

    private StubServer server;

    @Before
    public void loadConfig() throws Exception {
        server = StubServer.start(8765);
        boolean[] loaded = new boolean[1];
        // Each update is ORed in, so once a response with data has arrived the flag stays true
        // even if later updates carry none.
        new ConfigRepository().getRemoteConfig().observeForever(r -> loaded[0] |= r.state == ResourceStatus.RESPONSE && r.hasData());
        waitFor(() -> loaded[0]);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 300 times, sleeping 20 ms and idling the main looper each time, about 6 seconds
     * in all. The final assert checks the condition once more, so a timeout fails with "timed out"
     * instead of returning.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Keeps the items' order, so whole lists can be compared as plain strings.
     */
    private static List<String> classNames(List<NavigationItem> items) {
        List<String> names = new ArrayList<>();
        for (NavigationItem item : items) names.add(item.getClassName());
        return names;
    }

    @Test
    public void theBottomBarHoldsTheFirstFourMenuModulesThenMore() {
        ConfigProviderMenuItems menu = new ConfigProviderMenuItems();

        // The first four menu modules fill the bar in config order, and More takes the fifth slot.
        assertEquals(List.of("Dashboard", "Timetable", "News", "Results", "More"), classNames(menu.getBottomNavigationItems()));
        List<String> more = classNames(menu.getMoreMenuItems());
        // The more menu starts with the next module in the config, the event calendar. It leaves
        // out News, already on the bar, and Settings.
        assertEquals("EventCalendar", more.get(0));
        assertTrue(more.contains("NotificationCenter"));
        assertTrue(more.contains("WebMail"));
        assertFalse(more.contains("Settings"));
        assertFalse(more.contains("News"));
    }

    @Test
    public void aRejectedSessionOnResumeLogsOut() throws Exception {
        // A token the server refuses, followed by a user-info refresh, is the same path a resume
        // with an expired session takes.
        new AuthRepository().saveAccessToken("expired-access-token");
        MainViewModel viewModel = new MainViewModel();

        viewModel.refreshUserInfo();

        // The view model reports where to go through this bundle, whose navigation_screen entry
        // must be the splash destination.
        waitFor(() -> viewModel.navigationBundleEvent.getValue() != null);
        Bundle bundle = viewModel.navigationBundleEvent.getValue();
        assertEquals(R.id.Splashscreen, bundle.getInt("navigation_screen"));
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
    }
}
