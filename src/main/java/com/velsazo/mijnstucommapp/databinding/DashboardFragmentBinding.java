/*
 * Abstract base that holds the dashboard's bound views and the view model field that the
 * implementing binding writes in setViewModel and reads while binding and handling clicks.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

/**
 * Dashboard binding exposing the swipe-refresh container and the list with the transparent header.
 * The dashboard view model is bindable.
 */
public abstract class DashboardFragmentBinding extends ViewDataBinding {

    @Bindable
    protected DashboardViewModel mViewModel;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerViewWithTransparentHeader recyclerView;

    /**
     * The root RelativeLayout is received but not kept as a field. Only the refresh container and
     * the list are stored.
     */
    protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout root, SwipeRefreshLayout refreshLayout, RecyclerViewWithTransparentHeader recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
