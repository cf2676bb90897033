/*
 * Binds a layout with no variables and no observed data. The constructor maps the single root view
 * and tags it, and every override is a no-op that reports nothing pending, unhandled or changed.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The fixed header row above a percentage course's tests (study_progress_list_item_header_row); it
 * binds nothing.
 */
public class StudyProgressListItemHeaderRowBinding extends BaseDataBinding {

    public StudyProgressListItemHeaderRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array is not used; no view is stored as a field.
        mapBindings(bindingComponent, root, 1, null, null);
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
