/*
 * Binds the room search field to the view model. Every pass replaces the field's text watcher with
 * one that reports each text change to onSearchQueryChanged. No LiveData is observed, so a rebind
 * happens only when the view model is set or the binding is invalidated.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;

/**
 * The room search card (room_availability_search_card): every change of the text goes to the
 * view model's search.
 */
public class RoomAvailabilitySearchCardBinding extends RoomSearchCardBinding {
    private long mDirtyFlags = -1L;

    public RoomAvailabilitySearchCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RoomAvailabilitySearchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots. bindings[1] is the search field, and bindings[0], the root view, is
        // not kept in a field.
        super(bindingComponent, root, 0, (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.searchField.setTag(null);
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
        if (47 != variableId) {
            return false;
        }
        viewModel = (RoomAvailabilityOverviewViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are cleared and not checked, so every pass rebinds the watcher.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        RoomAvailabilityOverviewViewModel viewModel = this.viewModel;
        // Only the on-text-changed hook is set, and it captures this pass's view model. With a
        // null view model the watcher is removed, so typing reports nothing.
        TextViewBindingAdapter.setTextWatcher(searchField, null, null,
                viewModel != null ? text -> viewModel.onSearchQueryChanged(text) : null, null);
    }
}
