/*
 * Shows the floor plans of one building as PDF assets and offers a dropdown for choosing a floor.
 * The building is read from the fragment arguments and its floors fill the dropdown. Everything
 * else is driven by the view model, which is shared at activity scope with the overview:
 * scrollToFloor opens the dropdown at a position, any new selectedFloorIndex closes it, and each
 * new floor image name reloads the PDF. onViewCreated must build the dropdown before observing,
 * because the observers use it.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.CampusMapBinding;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.studentapp.R;

/**
 * This fragment displays the map for a specific building and additionally allows users to switch
 * between floors in case the building has multiple floors.
 */
public class CampusMapDetailFragment extends BaseFragment<CampusMapBinding, CampusMapViewModel> {

    /**
     * Set from the "BUILDING" argument; it stays null when the fragment has no arguments.
     */
    private Building building;
    private DropdownDialog<Floor> floorDropdown;

    /**
     * Called with the position that syncFloorSelection emits, so the dropdown opens with the
     * current floor marked.
     */
    private void showFloor(int position) {
        floorDropdown.setSelectedPosition(position);
        floorDropdown.show();
    }

    private void loadPdf(String floorImage) {
        // Frees the previously loaded document before the next floor's asset is loaded into the
        // same view.
        binding.pdfView.recycle();
        PDFView.Configurator loadRequest = binding.pdfView.fromAsset(floorImage);
        // The PDF's night mode follows the app's dark mode state at load time.
        loadRequest.nightMode(ThemeManager.isDarkModeActive());
        loadRequest.load();
    }

    private void observeViewModel() {
        viewModel.scrollToFloor.observe(getViewLifecycleOwner(), this::showFloor);
        // The index value itself is ignored; any floor selection closes the dropdown.
        viewModel.selectedFloorIndex.observe(getViewLifecycleOwner(), position -> dismissDropdown());

        // getFloorImage emits only once both the building and the index are non-null, and it emits
        // "" when the index is past the last floor.
        viewModel.getFloorImage().observe(getViewLifecycleOwner(), this::loadPdf);
    }

    private void dismissDropdown() {
        floorDropdown.dismiss();
    }

    private void readBuildingArgument() {
        if(getArguments() == null) {
            return;
        }
        building = (Building) getArguments().getSerializable("BUILDING");
    }

    @Override
    protected ViewModelProvider createViewModelProvider() {
        // Scoping to the activity returns the same view model instance as the overview fragment,
        // so the building and floor chosen there are visible here.
        return new ViewModelProvider(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the PDF view's resources after the fragment itself is destroyed.
        binding.pdfView.recycle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readBuildingArgument();

        floorDropdown = new DropdownDialog<>(getContext());
        floorDropdown.setItems(
                building.getFloors(),
                R.layout.campus_map_floors_dropdown_dialog_list_item,
                viewModel
        );

        observeViewModel();
    }

    @Override protected int getLayoutId() {
        return R.layout.campus_map_detail_fragment;
    }
}
