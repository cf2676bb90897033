/*
 * Declares a dashboard update card binding that exposes only its action button; a subclass
 * supplies the located views and uses the DashboardViewModel field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardUpdateNotificationCardBinding extends ViewDataBinding {

    protected DashboardViewModel viewModel;

    protected DashboardUpdateNotificationCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionButton
        , ImageView iconView
        ) {
        // Of the two views passed in, only actionButton is kept as a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public final ImageButton actionButton;
}
