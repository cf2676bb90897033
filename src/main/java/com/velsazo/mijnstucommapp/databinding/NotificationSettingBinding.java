/*
 * Abstract binding for one notification setting row. It holds the setting and the
 * NotificationSettingsViewModel as bindable values, and exposes only the toggle switch as a field.
 * The toggle is the one view passed to the constructor.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;

public abstract class NotificationSettingBinding extends ViewDataBinding {

    @Bindable
    protected NotificationSetting mSetting;
    @Bindable
    protected NotificationSettingsViewModel mViewModel;

    @NonNull
    public final SwitchCompat toggle;

    protected NotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggle = toggle;
    }
}
