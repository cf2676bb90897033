/*
 * Wraps a dashboard section layout for data binding, exposing its image, container and title views
 * as final fields. It also keeps a DashboardViewModel variable for bound expressions to read.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardSectionBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView titleView;
    /**
     * Nothing in this class assigns the view model, so it starts as null until something else in
     * the hierarchy sets it.
     */
    protected DashboardViewModel viewModel;

    protected DashboardSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , LinearLayout container
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }
}
