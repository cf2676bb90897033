/*
 * Abstract holder for the pass code settings views: a subclass receives the two switches and the
 * change row from the inflated layout. It also implements the two setters that bind them to a
 * SettingsPassCodeViewModel and a SharedPassCodeViewModel.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.settings.SharedPassCodeViewModel;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings.SettingsPassCodeViewModel;

/**
 * Views of the pass code settings (passcode_fragment_settings): the pass code switch, the change
 * row and the fingerprint switch.
 */
public abstract class SettingsPassCodeBinding extends ViewDataBinding {

    public final SwitchCompat passCodeSwitch;
    public final TextView editPassCodeButton;
    public final SwitchCompat fingerprintSwitch;
    /**
     * Written only by subclasses through setViewModel and setSharedViewModel, since nothing here
     * assigns them.
     */
    protected SettingsPassCodeViewModel viewModel;
    protected SharedPassCodeViewModel sharedViewModel;

    protected SettingsPassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat passCodeSwitch,
            TextView editPassCodeButton, SwitchCompat fingerprintSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passCodeSwitch = passCodeSwitch;
        this.editPassCodeButton = editPassCodeButton;
        this.fingerprintSwitch = fingerprintSwitch;
    }

    public abstract void setViewModel(SettingsPassCodeViewModel viewModel);

    public abstract void setSharedViewModel(SharedPassCodeViewModel sharedViewModel);
}
