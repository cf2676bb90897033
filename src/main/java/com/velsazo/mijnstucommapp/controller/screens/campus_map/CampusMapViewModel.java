package com.velsazo.mijnstucommapp.controller.screens.campus_map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderCampusMap;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.studentapp.R;

import java.util.List;

/**
 * Holds the logic for both the campus map overview {@link CampusMapFragment} and for the campus map
 * detail {@link CampusMapDetailFragment}.
 */
public class CampusMapViewModel extends BaseViewModel {

    /**
     * Index into the selected building's floor list. It starts at 0 and is shared by the image and
     * title lookups below.
     */
    public final SingleLiveEvent<Integer> selectedFloorIndex = new SingleLiveEvent<>();
    /**
     * Emitted only by syncFloorSelection, and only for buildings with more than one floor. The
     * detail fragment opens its dropdown at this position.
     */
    public final SingleLiveEvent<Integer> scrollToFloor = new SingleLiveEvent<>();

    // This property holds the building to be displayed in the detail screen
    // And also helps to extract the floor image based on the current selected floor index
    private final MutableLiveData<Building> selectedBuilding = new MutableLiveData<>();
    private ConfigProviderCampusMap configProvider = new ConfigProviderCampusMap();

    public CampusMapViewModel() {
        // Start with the first floor selected
        selectedFloorIndex.setValue(0);
    }

    /**
     * @return {@code true} when the selected building has more than one floor, {@code false}
     * otherwise
     */
    public LiveData<Boolean> hasMultipleFloors() {
        // Re-evaluated on every building change. A null building or a null floor list counts as
        // having a single floor.
        return Transformations.map(selectedBuilding, building ->
                building != null && building.getFloors() != null && building.getFloors().size() > 1
        );
    }

    /**
     * Get a list of all buildings for this campus.
     *
     * @return List of Buildings
     */
    public List<Building> getBuildings() {
        return configProvider.getBuildings();
    }

    /**
     * Get the resource id for the title of the currently selected building.
     *
     * @return The resource id wrapped in a {@code LiveData} object
     */
    public LiveData<Integer> getBuildingTitleResId() {
        return Transformations.map(selectedBuilding, building -> resolveColor(building.getTitle()));
    }

    /**
     * Get the currently active floor's image name.
     *
     * @return The floor image name as {@code String} object
     */
    public LiveData<String> getFloorImage() {
        // Emits only once both building and index are non-null. An index at or past the list size,
        // or a null floor at that index, yields "" instead of throwing.
        return LiveDataMediators.combineNonNull(
                selectedBuilding,
                selectedFloorIndex,
                (building, index) -> {
                    if (building.getFloors() == null
                            || building.getFloors().size() <= index
                            || building.getFloors().get(index) == null
                    ) {
                        return "";
                    }

                    return building.getFloors().get(index).getImage();
                }
        );
    }

    /**
     * Get the resource id for the name of the currently active floor.
     *
     * @return The resource id wrapped in a {@code LiveData} object
     */
    public LiveData<Integer> getFloorTitleResId() {
        // Uses the same guards as getFloorImage. The fallback 0 is never a valid Android resource
        // id.
        return LiveDataMediators.combineNonNull(
                selectedBuilding,
                selectedFloorIndex,
                (building, index) -> {
                    if (building.getFloors() == null
                            || building.getFloors().size() <= index
                            || building.getFloors().get(index) == null
                    ) {
                        return 0;
                    }

                    return resolveColor(building.getFloors().get(index).getTitle());
                }
        );
    }

    /**
     * Get the resource id for the given title.
     *
     * @param title the title of the building or floor
     * @return The resource id as {@code Integer}
     */
    public Integer resolveColor(String title) {
        // The title is a resource name, resolved to an id against the R.string class.
        return AndroidUtil.getResourceIdOrLog(title, R.string.class);
    }

    /**
     * Runs the given {@link Runnable} safely; in case the parameter is {@code null}, it just does
     * nothing.
     *
     * @param runnable - The runnable to run
     */
    public void runSafely(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Selects the given floor of the selected building.
     *
     * @param floor the {@link Floor} object
     */
    public void selectFloor(Floor floor) {
        // Falls back to index 0 when no building or floor list is set. indexOf compares with
        // equals and returns -1 for a floor that is not in the list.
        int index = 0;
        if (selectedBuilding.getValue() != null && selectedBuilding.getValue().getFloors() != null) {
            index = selectedBuilding.getValue().getFloors().indexOf(floor);
        }

        selectedFloorIndex.setValue(index);
    }

    /**
     * Sets both the selected floor index and the active building and navigates to the detail screen
     * afterwards.
     *
     * @param building the {@link Building} object
     * @param floor    the {@link Floor} object
     */
    public void openBuildingDetail(Building building, Floor floor) {
        selectedFloorIndex.setValue(building.getFloors().indexOf(floor));
        selectedBuilding.setValue(building);

        // The building also goes into the navigation arguments under "BUILDING". The detail
        // fragment reads its floor list from there.
        navigateWithArgs(R.id.action_Campus_to_CampusMapDetail, false,
                "BUILDING", building
        );
    }

    /**
     * Emits the currently selected floor position when the selected building has more than one
     * floor, so that the floor dropdown opens on that floor.
     */
    public void syncFloorSelection() {
        // Nothing is emitted for a null building, null floors or a single floor, so the dropdown
        // only opens when there is a choice to make.
        if (selectedBuilding.getValue() == null
                || selectedBuilding.getValue().getFloors() == null
                || selectedBuilding.getValue().getFloors().size() <= 1
        ) {
            return;
        }

        // Defaults to the first floor when no index has ever been set.
        int previouslySelectedPosition = 0;
        if(selectedFloorIndex.getValue() != null) {
            previouslySelectedPosition = selectedFloorIndex.getValue();
        }

        scrollToFloor.setValue(previouslySelectedPosition);
    }
}
