/*
 * Feeds the campus building list to a RecyclerView. onCreateViewHolder inflates a row binding,
 * binds the view model to it and wraps it in a BuildingViewHolder, and onBindViewHolder passes the
 * building at each position to that holder's bind(). The list and the view model come from the
 * constructor and are held for the adapter's lifetime.
 */
package com.velsazo.mijnstucommapp.controller.screens.campus_map;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.CampusMapOverviewListItemBaseBinding;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.studentapp.R;

import java.util.List;

public class CampusMapOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Used for creating individual binding items in sublayouts.
     */
    private final CampusMapViewModel viewModel;
    /**
     * The list reference passed in is stored as is; nothing here notifies the adapter when it
     * changes.
     */
    private final List<Building> buildings;
    private final LifecycleOwner lifecycleOwner;

    CampusMapOverviewAdapter(
            List<Building> buildings,
            CampusMapViewModel viewModel,
            LifecycleOwner lifecycleOwner
    ) {
        this.buildings = buildings;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called and cannot index into
        // null.
        return buildings != null ? buildings.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BuildingViewHolder.
        final Building item = buildings.get(position);
        ((BuildingViewHolder) holder).bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters while attachToParent stays false, because
        // RecyclerView attaches item views itself.
        CampusMapOverviewListItemBaseBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.campus_map_overview_list_item,
                parent,
                false
        );

        // Binds the view model to the list item layout
        itemBinding.setVariable(47, viewModel);
        // A fresh inflater is created from the parent's context; the holder uses it to inflate the
        // floor sub-rows in bind().
        return new BuildingViewHolder(itemBinding, viewModel, lifecycleOwner, LayoutInflater.from(parent.getContext()));
    }
}
