/*
 * Logs in as the student through MainFlow, which walks the splash and login screens into
 * MainActivity, then checks the main screen against a stub server on port 8765 started before each
 * test. The first test reads the bottom navigation menu's ids and titles in order, and the
 * fragment the navigation host shows. The second test replaces the stored token with one the
 * server refuses, then pauses and resumes the activity.
 */
package com.velsazo.mijnstucommapp.controller.screens.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardFragment;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The main shell, reached by logging in: its bottom bar, and a session the backend no longer accepts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when @Before threw, so the null check keeps teardown from adding
        // a second error when the server failed to start.
        if (server != null) server.stop();
    }

    @Test
    public void afterLoginTheBottomBarShowsTheFirstFourModulesThenMoreAndOpensTheDashboard() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();

        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getMenu();
        // Five entries means the first four modules plus More, each checked below by id and title
        // at its position.
        assertEquals(5, menu.size());
        int[] ids = {R.id.Dashboard, R.id.Timetable, R.id.News, R.id.Results, R.id.More};
        String[] titles = {"Dashboard", "Timetable", "News", "Results", "More"};
        for (int i = 0; i < 5; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
        assertTrue(MainFlow.current(main) instanceof DashboardFragment);
    }

    @Test
    public void aSessionTheBackendRejectsOnResumeLogsOutToTheSplash() {
        ActivityController<MainActivity> main = MainFlow.logIn("student", "welcome01");
        // Overwriting the token after login leaves a running activity holding a session the server
        // rejects, which the resume below makes the app check.
        SharedPreferencesLocalStorage.getInstance().storeAccessToken("expired-access-token");

        // The resume must lead to the splash screen being started and the stored token being
        // cleared.
        main.pause().resume();

        MainFlow.next(SplashScreenActivity.class);
        assertTrue(SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty());
    }
}
