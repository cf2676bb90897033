/*
 * Holds the header, list and refresh layout of a check-in overview screen, for a subclass that
 * binds the CheckInOverviewViewModel.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class CheckInOverviewFragmentBinding extends ViewDataBinding {

    protected CheckInOverviewViewModel viewModel;

    /**
     * The three views arrive already located; this constructor only stores them.
     */
    protected CheckInOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomHeader customHeader
        , RecyclerViewWithTransparentHeader recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customHeader = customHeader;
        // header is a second name for the same CustomHeader object as customHeader, so code may
        // use either.
        this.header = customHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final CustomHeader customHeader;
    public final CustomHeader header;
    public final RecyclerViewWithTransparentHeader recyclerView;
    public final SwipeRefreshLayout refreshLayout;
}
