/*
 * Abstract data binding for one staff member card, exposing its CardView and holding the
 * StaffMember and LecturerDisplay values bound to it. Subclasses implement setStaffMember to
 * supply the member.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.lecturer.LecturerDisplay;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

public abstract class StaffMemberItemBinding extends ViewDataBinding {
    public final CardView card;
    protected StaffMember mStaffMember;
    protected StaffMember staffMember;
    protected LecturerDisplay mViewModel;
    protected LecturerDisplay viewModel;

    protected StaffMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    public abstract void setStaffMember(StaffMember StaffMember);
}
