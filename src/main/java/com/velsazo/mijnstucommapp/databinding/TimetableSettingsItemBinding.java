/*
 * Declares a timetable settings row, with a switch and a title for one Subscription plus the
 * TimetableSettingsViewModel, for a subclass to bind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

public abstract class TimetableSettingsItemBinding extends ViewDataBinding {

    protected TimetableSettingsViewModel viewModel;
    protected Subscription subscription;

    /**
     * Both views arrive already located and are exposed as public final fields, so callers can
     * reach them without a view lookup.
     */
    protected TimetableSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat subscriptionSwitch
        , TextView subscriptionTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionSwitch = subscriptionSwitch;
        this.subscriptionTitle = subscriptionTitle;
    }

    public final SwitchCompat subscriptionSwitch;
    public final TextView subscriptionTitle;
}
