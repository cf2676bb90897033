package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.util.ThemeManager;

/**
 * One theme in the settings' theme dialog: its title and a check mark when it is the active one.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    protected ThemeManager.Helper.ThemeMode mItem;
    protected Boolean mActive;
    protected SettingsViewModel mViewModel;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
