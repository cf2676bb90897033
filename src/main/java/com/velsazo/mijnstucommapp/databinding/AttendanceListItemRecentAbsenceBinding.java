/*
 * Binds one recent-absence row. setVariable stores the attendance info or the view model and sets
 * a dirty bit, and requestRebind schedules executeBindings. That pass copies and clears the bits
 * under the lock before it writes the text, visibility and icon tint. Nothing is observed, so
 * rebinds come only from setVariable or invalidateAll.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo;
import com.velsazo.studentapp.R;

/**
 * One recent absence (attendance_list_item_recent_absence): its description or type, its period
 * text when there is one, and an icon coloured by authorised or unauthorised.
 */
public class AttendanceListItemRecentAbsenceBinding extends AttendanceListItemRecentAbsenceBaseBinding {
    private final RelativeLayout rowLayout;
    // 0x1 attendance, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public AttendanceListItemRecentAbsenceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views by slot: 0 is the row layout, 1 the icon, 2 the title and 3
        // the description, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AttendanceListItemRecentAbsenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[0]);
        this.rowLayout = (RelativeLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, which the 0x7 mask in executeBindings covers, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            attendanceInfo = (AttendanceInfo) variable;
        } else if (47 == variableId) {
            viewModel = (AttendanceViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // Id 18 sets bit 0x1 and id 47 sets 0x2; any other id has already returned false above
            // without touching the flags.
            mDirtyFlags |= 18 == variableId ? 0x1L : 0x2L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered (localFieldCount is 0), so there are no field changes to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttendanceInfo info = attendanceInfo;
        AttendanceViewModel viewModel = this.viewModel;
        // Any of the three bits refreshes all views, but only when both the info and the model are
        // set. If either is null, the views keep whatever they last showed.
        if ((dirtyFlags & 0x7L) != 0 && info != null && viewModel != null) {
            TextViewBindingAdapter.setText(this.titleView, viewModel.getDescriptionText(info));
            TextViewBindingAdapter.setText(this.descriptionView, viewModel.getPeriodText(info));
            BindingAdapters.setVisible(this.descriptionView, viewModel.hasPeriodText(info));
            // Type 2 is an unauthorised absence.
            BindingAdapters.setTint(this.iconView, getColorFromResource(this.iconView, info.getType() == 2 ? R.color.attendance_unauthorized : R.color.attendance_authorized));
        }
    }
}
