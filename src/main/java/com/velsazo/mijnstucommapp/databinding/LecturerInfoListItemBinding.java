/*
 * Binds one staff member row from two variables: the StaffMember, which supplies the name,
 * abbreviation and image, and a LecturerDisplay role, which decides which parts are shown and
 * handles the tap. Both setters set the same dirty bit and ask for a rebind. executeBindings then
 * rewrites every view from the current pair, and either value may be null. The binding observes no
 * fields, so only the setters trigger updates.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

/**
 * One lecturer row (lecturer_info_list_item), in the lecturer detail and in the lists of the
 * timetable and result details: photo or letter badge, name, abbreviation and faculties. A tap
 * goes to the screen's onStaffMemberSelected.
 */
public class LecturerInfoListItemBinding extends StaffMemberBinding {
    private final LinearLayout rowLayout;
    private final ImageView avatar;
    private final TextView nameView;
    private final TextView abbreviationView;
    private final TextView facultiesView;
    /**
     * A value of -1 counts as pending until the constructor's invalidateAll sets it to 1. A single
     * bit covers both variables.
     */
    private long mDirtyFlags = -1L;

    public LecturerInfoListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, with no included layouts and no views that are known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LecturerInfoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.rowLayout = (LinearLayout) bindings[0];
        this.avatar = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.abbreviationView = (TextView) bindings[3];
        this.facultiesView = (TextView) bindings[4];
        for (View view : new View[] {rowLayout, avatar, nameView, abbreviationView, facultiesView}) {
            view.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Id 18 is cast to StaffMember without a type check. Id 47 is taken only when the value is
        // null or a LecturerDisplay; otherwise the call returns false.
        if (18 == variableId) {
            setStaffMember((StaffMember) variable);
        } else if (47 == variableId && (variable == null || variable instanceof LecturerDisplay)) {
            setRole((LecturerDisplay) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStaffMember(StaffMember staffMember) {
        this.staffMember = staffMember;
        markDirty(18);
    }

    @Override
    public void setRole(LecturerDisplay lecturerDisplay) {
        this.role = lecturerDisplay;
        markDirty(47);
    }

    /**
     * Notifies listeners with the id of the variable that changed, then asks the base class for a
     * rebind.
     */
    private void markDirty(int variableId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because every pass rebinds every view whatever
        // changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        StaffMember staffMember = this.staffMember;
        LecturerDisplay role = this.role;
        String abbreviation = staffMember != null ? staffMember.getAbbreviation() : null;
        String faculties = role != null ? role.getFacultiesText(staffMember) : null;
        nameView.setText(staffMember != null ? staffMember.getFullName() : null);
        abbreviationView.setText(abbreviation);
        // The abbreviation shows only if a role exists, the role allows it and the text is
        // non-empty. For example, an abbreviation of "" stays hidden.
        BindingAdapters.setVisible(abbreviationView, role != null && role.shouldShowFaculty() && !TextUtils.isEmpty(abbreviation));
        facultiesView.setText(faculties);
        BindingAdapters.setVisible(facultiesView, !TextUtils.isEmpty(faculties));
        BindingAdapters.setVisible(avatar, role != null && role.isVisible());
        // When either value is null, no image is loaded and the avatar keeps whatever it showed
        // before.
        if (role != null && staffMember != null) {
            BindingAdapters.loadImage(avatar, staffMember.getImage(), role.getLetterBadge(staffMember));
        }
        // The lambda captures staffMember from this pass, so a later setStaffMember reaches clicks
        // only after the next executeBindings. A null role removes the listener.
        rowLayout.setOnClickListener(role != null ? view -> role.onStaffMemberSelected(staffMember) : null);
    }
}
