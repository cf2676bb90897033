/*
 * Drives the results screen through the UI in Robolectric. It logs in, taps Results in the bottom
 * bar, filters the overview by typing in its search field, switches to the second tab and opens
 * one result to check its grade and lecturer. All steps share one MainActivity and one overview
 * fragment. After the search, the fragment's view is read again with requireView rather than
 * reusing the root captured at the start.
 */
package com.velsazo.mijnstucommapp.controller.screens.results;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewFragment;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Results, opened from the bottom bar: all results or the final ones, a search, and a result's detail with its lecturers. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /**
     * Each test gets a new server from startServer, and stopServer stops it after the test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void resultsByTypeAreSearchedAndOneOpensWithItsLecturers() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        // The overview fragment awaited next comes from this tap.
        main.findViewById(R.id.Results).performClick();

        // The overview counts as loaded once it shows "Databases 1", a row on the first tab.
        ResultsOverviewFragment overview = MainFlow.waitForScreen(main, ResultsOverviewFragment.class, "Databases 1");
        View root = overview.requireView();
        assertFalse(MainFlow.withText(root, "Web Development").isEmpty());
        // The first EditText in the overview is taken as the search field.
        EditText search = (EditText) MainFlow.find(root, v -> v instanceof EditText).get(0);
        search.setText("data");
        // The looper is idled and the activity laid out, so work posted by the text change has run
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        MainFlow.layout(main);
        // "data" keeps "Databases 1", so the match ignores case, and it drops "Web Development".
        assertTrue(MainFlow.withText(overview.requireView(), "Web Development").isEmpty());
        assertFalse(MainFlow.withText(overview.requireView(), "Databases 1").isEmpty());

        TabLayout tabs = (TabLayout) MainFlow.find(overview.requireView(), v -> v instanceof TabLayout).get(0);
        // Clicks the tab's own view, as a tap would, instead of selecting the tab in code.
        tabs.getTabAt(1).view.performClick();
        MainFlow.waitForScreen(main, ResultsOverviewFragment.class, "Web Development");
        // The wait ends once "Databases 1" is gone, which shows the list now holds the second
        // tab's entries.
        MainFlow.waitFor(() -> MainFlow.withText(overview.requireView(), "Databases 1").isEmpty());
        assertFalse(MainFlow.withText(overview.requireView(), "Programming 1").isEmpty());

        MainFlow.click(main, "Programming 1");
        // The detail screen is recognised by the grade 7.5 shown for "Programming 1".
        ResultDetailFragment detail = MainFlow.waitForScreen(main, ResultDetailFragment.class, "7.5");
        assertFalse(MainFlow.withText(detail.requireView(), "J. de Vries").isEmpty());
    }
}
