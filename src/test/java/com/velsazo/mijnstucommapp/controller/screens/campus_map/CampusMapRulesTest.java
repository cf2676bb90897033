/*
 * Exercises CampusMapViewModel directly, without any UI: the buildings it offers, the string
 * resources their titles resolve to, and the LiveData values set when a floor is opened or
 * switched. A helper counts the pages in each floor-plan PDF asset by scanning its raw bytes, so
 * every floor's image must name an asset that exists and holds exactly one page.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.studentapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The campus map's rules: the buildings from the bundled asset, and the floor plan of the floor chosen. */
@RunWith(RobolectricTestRunner.class)
public class CampusMapRulesTest {

    /**
     * Counts page objects by matching a regex over the asset's bytes. The bytes are read as
     * ISO-8859-1, so each byte becomes one char and binary streams never fail to decode. The
     * negative lookahead skips the "/Type /Pages" tree node, so a file with one Pages root and one
     * Page counts 1.
     */
    private static int pages(String asset) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            Matcher page = Pattern.compile("/Type /Page\\b(?!s)").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            int count = 0;
            while (page.find()) count++;
            return count;
        }
    }

    @Test
    public void theBuildingsAndTheirFloorPlansComeFromTheAsset() throws Exception {
        CampusMapViewModel viewModel = new CampusMapViewModel();
        List<Building> buildings = viewModel.getBuildings();
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(2, buildings.size());
        // resolveColor is used here to turn a building title into a string resource id, and the
        // test compares the resolved text.
        assertEquals("Main building", context.getString(viewModel.resolveColor(buildings.get(0).getTitle())));
        assertEquals("Sports hall", context.getString(viewModel.resolveColor(buildings.get(1).getTitle())));
        assertEquals(2, buildings.get(0).getFloors().size());
        for (Building building : buildings) {
            for (Floor floor : building.getFloors()) {
                // The asset path is passed as the failure message, so a failing floor names its
                // file.
                assertEquals(floor.getImage(), 1, pages(floor.getImage()));
            }
        }
    }

    @Test
    public void openingAFloorShowsItsPlanAndTheDropdownSwitchesFloors() throws Exception {
        CampusMapViewModel viewModel = new CampusMapViewModel();
        Building main = viewModel.getBuildings().get(0);

        // Opens the second floor of the first building; the four LiveData values below are read
        // after this call.
        viewModel.openBuildingDetail(main, main.getFloors().get(1));
        // An always-true predicate makes await return the first value it gets.
        assertEquals("campus_map_main_first_floor.pdf", await(viewModel.getFloorImage(), any -> true));
        assertEquals(Integer.valueOf(R.string.campus_map_floor_first), await(viewModel.getFloorTitleResId(), any -> true));
        assertEquals(Integer.valueOf(R.string.campus_map_building_main), await(viewModel.getBuildingTitleResId(), any -> true));
        assertTrue(await(viewModel.hasMultipleFloors(), any -> true));

        // After syncFloorSelection, scrollToFloor is expected to hold 1, the index of the floor
        // opened above.
        viewModel.syncFloorSelection();
        assertEquals(Integer.valueOf(1), viewModel.scrollToFloor.getValue());
        // Switching through selectFloor must replace the floor image, which shows as the
        // ground-floor asset name.
        viewModel.selectFloor(main.getFloors().get(0));
        assertEquals("campus_map_main_ground_floor.pdf", await(viewModel.getFloorImage(), any -> true));
    }
}
