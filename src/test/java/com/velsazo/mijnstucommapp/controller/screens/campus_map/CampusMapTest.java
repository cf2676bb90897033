/*
 * Walks the campus map through the UI: log in, open More, choose Campus map, pick a building and
 * then a floor. It checks the detail screen's titles and which floor-plan PDF reached the viewer.
 * It then opens the floor dropdown dialog, clicks the ground-floor row, and checks that the dialog
 * closes and the plan switches. A plan counts as shown when a cached copy exists and matches the
 * asset byte for byte.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

/** The campus map, opened from More: the buildings, a building's floors, and the floor plan of the floor chosen. */
@RunWith(RobolectricTestRunner.class)
public class CampusMapTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Whether the floor plan viewer was given the asset: it copies it to the cache for PdfRenderer, whose pages Robolectric does not render. */
    private static boolean shown(MainActivity main, String asset) throws Exception {
        // The copy sits in the cache directory under the asset name with a fixed prefix; a copy
        // that exists but differs from the asset counts as not shown.
        File copy = new File(main.getCacheDir(), "pdfview-" + asset);
        try (InputStream in = main.getAssets().open(asset)) {
            // exists() is tested first, and && short-circuits, so a missing copy returns false
            // instead of Files.readAllBytes throwing.
            return copy.exists() && Arrays.equals(in.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void aBuildingsFloorOpensItsPlanAndTheDropdownSwitchesFloors() throws Exception {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        // Searches the whole window because the More menu entry is found by its text, before any
        // fragment is known.
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Campus map").isEmpty());
        MainFlow.click(main, "Campus map");

        View overview = MainFlow.waitForScreen(main, CampusMapFragment.class, "Main building").requireView();
        assertFalse(MainFlow.withText(overview, "Sports hall").isEmpty());
        // Before a building is chosen no floor names are on screen, so the overview lists only
        // buildings.
        assertTrue(MainFlow.withText(overview, "First floor").isEmpty());
        MainFlow.click(main, "Main building");
        MainFlow.waitForScreen(main, CampusMapFragment.class, "First floor");
        // On the overview this click opens the detail screen. The same text is clicked again later
        // to open the dropdown, because the detail screen shows the floor title.
        MainFlow.click(main, "First floor");

        View detail = MainFlow.waitForScreen(main, CampusMapDetailFragment.class, "First floor").requireView();
        assertFalse(MainFlow.withText(detail, "Main building").isEmpty());
        assertTrue(detail.findViewById(R.id.pdfView) instanceof PDFView);
        assertTrue(shown(main, "campus_map_main_first_floor.pdf"));
        // The ground-floor copy must not exist yet, which shows that only the floor chosen reached
        // the viewer.
        assertFalse(shown(main, "campus_map_main_ground_floor.pdf"));

        MainFlow.click(main, "First floor");
        Dialog floors = ShadowDialog.getLatestDialog();
        assertTrue(floors.isShowing());
        // The match is the text view itself. The loop climbs through its parents to the first view
        // with a click listener, which is the row that handles the selection.
        View ground = MainFlow.withText(floors.getWindow().getDecorView(), "Ground floor").get(0);
        while (!ground.hasOnClickListeners()) ground = (View) ground.getParent();
        ground.performClick();
        // Idling the main looper runs any work the click posted to the main thread before the
        // dialog state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(floors.isShowing());
        MainFlow.waitForScreen(main, CampusMapDetailFragment.class, "Ground floor");
        assertTrue(shown(main, "campus_map_main_ground_floor.pdf"));
    }
}
