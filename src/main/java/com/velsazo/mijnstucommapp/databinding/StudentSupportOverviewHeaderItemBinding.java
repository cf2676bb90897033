/*
 * Binds a static header card: the card view is tagged, and nothing on it is drawn from data.
 * setVariable stores the view model for id 47 without marking anything dirty or requesting a
 * rebind. executeBindings only clears the dirty flags, so the view model has no effect on what
 * this binding shows.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;

/**
 * The "my issues" header card above the issue rows. Its text is fixed; only the view model is kept.
 */
public class StudentSupportOverviewHeaderItemBinding extends StudentSupportOverviewHeaderItemBaseBinding {

    public StudentSupportOverviewHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private StudentSupportOverviewHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since this binding watches nothing.
        super(bindingComponent, root, 0, (CardView) bindings[0]);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (47 == variableId) {
            // No dirty bit is set and no rebind is requested, so storing the view model triggers
            // no pass.
            this.viewModel = (StudentSupportOverviewViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
