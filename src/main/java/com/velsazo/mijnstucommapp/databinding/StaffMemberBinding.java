/*
 * Abstract binding that carries a StaffMember and its LecturerDisplay role for one layout. The
 * subclass setters decide how each value is stored and bound.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

public abstract class StaffMemberBinding extends ViewDataBinding {
	protected StaffMember staffMember;
	protected LecturerDisplay role;

    protected StaffMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStaffMember(StaffMember staffMember);

    public abstract void setRole(LecturerDisplay lecturerDisplay);
}
