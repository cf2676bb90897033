package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;

public abstract class MoreMenuItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView label;
    protected NavigationItem item;
    protected MoreMenuViewModel viewModel;

    /**
     * icon2 is accepted but not stored. Only icon, container and label are exposed.
     */
    protected MoreMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , RelativeLayout container
        , ImageView icon2
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
