/*
 * Wraps the events overview layout for data binding. It exposes the root layout, a pull-to-refresh
 * wrapper and a recycler view that supports a transparent header. It also holds an EventsViewModel
 * variable.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class EventsOverviewFragmentBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerViewWithTransparentHeader recyclerView;
    /**
     * This class never assigns it, so the field stays null until something in the hierarchy sets
     * it; bound expressions then read this value.
     */
    protected EventsViewModel viewModel;

    protected EventsOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , SwipeRefreshLayout refreshLayout
        , RecyclerViewWithTransparentHeader recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
