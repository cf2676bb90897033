/*
 * Abstract Android data binding base for a dashboard layout. The constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding and keeps the icon view, and
 * subclasses hold the view model in mViewModel.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardBinding extends ViewDataBinding {
    public final ImageView icon;
    protected DashboardViewModel mViewModel;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
