/*
 * Abstract binding exposing the layout's recycler view and swipe-refresh layout as final fields,
 * plus a protected RoomAvailabilityOverviewViewModel variable; a subclass passes in the views
 * through the constructor.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class RoomAvailabilityBinding extends ViewDataBinding {
    /**
     * Nothing shown here reads or writes this field; a subclass is left to set and bind it.
     */
    protected RoomAvailabilityOverviewViewModel viewModel;
    public final RecyclerViewWithTransparentHeader recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    protected RoomAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewWithTransparentHeader recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
