/*
 * Binds a layout with no variables, so nothing is ever dirty or rebound. The constructor only
 * swaps the root's inflation tag for the binding's own tag.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds timetable_event_card_layout, which has no variables: its views are only looked up by id.
 */
public class TimetableEventCardLayoutBinding extends ViewDataBinding {

    public TimetableEventCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means onFieldChange can never be reached by a registered observable.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id is accepted here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
