/*
 * Declares the abstract base for a recent-absence row. The constructor stores the three bound
 * views, and a subclass fills them from attendanceInfo and viewModel in its own binding pass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;

/**
 * Base for an attendance row with icon, title and description views. attendanceInfo and viewModel
 * are held for subclasses to bind and either may be null.
 */
public abstract class AttendanceListItemRecentAbsenceBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @Nullable
    protected AttendanceInfo attendanceInfo;
    @Nullable
    protected AttendanceViewModel viewModel;

    protected AttendanceListItemRecentAbsenceBaseBinding(
          Object bindingComponents, View root_, int localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView descriptionView
        , RelativeLayout root
        ) {
        // localFieldCount is the number of observed LiveData slots;
        // AttendanceListItemRecentAbsenceBinding passes 0 because it observes nothing.
        super(bindingComponents, root_, localFieldCount);
        // The views come from the subclass's mapBindings array and are final, so they stay fixed
        // for the binding's whole life.
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
