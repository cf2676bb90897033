/*
 * Declares the abstract base for one floor row in the campus map list. The constructor stores the
 * dotted line, the row layout and the floor title text, and a subclass binds them from building,
 * floor and viewModel.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

/**
 * Base for campus_map_overview_sub_list_item: one floor of a building, with a dotted line under it.
 */
public abstract class CampusMapFloorItemBaseBinding extends ViewDataBinding {
    public final DashDividerLine dottedLine;
    public final LinearLayout floorItemLayout;
    public final TextView floorTitleText;
    /**
     * building, floor and viewModel stay null until a subclass assigns them; this base class never
     * reads them.
     */
    protected Building building;
    protected Floor floor;
    protected CampusMapViewModel viewModel;

    protected CampusMapFloorItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DashDividerLine dottedLine
        , LinearLayout floorItemLayout
        , TextView floorTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dottedLine = dottedLine;
        this.floorItemLayout = floorItemLayout;
        this.floorTitleText = floorTitleText;
    }
}
