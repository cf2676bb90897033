/*
 * Abstract binding base for one timetable subscription row. It holds the icon and title views set
 * in the constructor, plus nullable fields for the settings view model and the subscription shown.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

public abstract class TimetableSubscriptionItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    /**
     * Neither field is assigned here; both stay null until a subclass sets them.
     */
    @Nullable
    protected TimetableSettingsViewModel viewModel;
    @Nullable
    protected Subscription subscription;

    protected TimetableSubscriptionItemBaseBinding(
          Object bindingComponents, View root_, int localFieldCount
        , ImageView iconView
        , TextView titleView
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
