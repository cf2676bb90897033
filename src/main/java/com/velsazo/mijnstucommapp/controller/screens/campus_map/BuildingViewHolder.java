/*
 * Shows one building as a list row whose floors appear in a nested layout that opens and closes on
 * click. The constructor wires the toggle and the view model once per holder, and bind() rebuilds
 * the row's content each time the holder is reused for a building.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.CampusMapOverviewListItemBaseBinding;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.studentapp.R;

/**
 * A holder is reused across buildings, so bind() rebuilds every piece of row state, including the
 * floor views and the expanded flag.
 */
public class BuildingViewHolder extends RecyclerView.ViewHolder {

    private final CampusMapOverviewListItemBaseBinding binding;
    private final LifecycleOwner lifecycleOwner;
    private final CampusMapViewModel viewModel;
    private final LayoutInflater inflater;
    /**
     * Tracks whether secondLayout is showing. Only the click handler and bind() change it, and
     * both keep it in step with the layout's visibility.
     */
    private boolean expanded;

    public BuildingViewHolder(
            CampusMapOverviewListItemBaseBinding binding,
            CampusMapViewModel viewModel,
            LifecycleOwner lifecycleOwner,
            LayoutInflater inflater
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.inflater = inflater;

        // Toggles the visibility of the floor list
        binding.setOnClick(() -> {
            // The visibility is set from the old flag before the flag flips, so a collapsed row
            // (expanded == false) becomes VISIBLE and the flag becomes true.
            binding.secondLayout.setVisibility(
                    this.expanded ? View.GONE : View.VISIBLE
            );

            this.expanded = !this.expanded;
        });

        binding.setViewModel(viewModel);
    }

    public void bind(Building item) {
        binding.setBuilding(item);
        // Each newly bound building starts collapsed, even if the previous building in this holder
        // was open.
        this.expanded = false;
        binding.secondLayout.setVisibility(View.GONE);

        // Removes the previous building's floor views; without this, rebinding would append floors
        // to the ones already there.
        binding.secondLayout.removeAllViews();

        for(Floor floor : item.getFloors()) {
            // No parent is passed, so the sub-item is inflated detached and then attached by
            // addView below.
            ViewDataBinding itemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.campus_map_overview_sub_list_item,
                    null,
                    false
            );

            // Binds floor, building and view model to the sub item layout
            itemBinding.setVariable(11, floor);
            itemBinding.setVariable(4, item);
            itemBinding.setVariable(47, viewModel);
            binding.secondLayout.addView(itemBinding.getRoot());
        }

        binding.setLifecycleOwner(lifecycleOwner);
        // Applies the bindings at once rather than on the next frame, so a reused row does not
        // briefly show the previous building.
        binding.executePendingBindings();
    }
}
