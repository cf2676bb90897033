/*
 * Binds the detail rows of one StudentCardViewModel to the RecyclerView through
 * BindingAdapters.setItems. setVariable caches the LiveData from getDetailItems, so
 * executeBindings registers that same instance in observed slot 0. A change there comes back
 * through onFieldChange, which marks the binding dirty for the next pass. One dirty bit stands for
 * every cause, so each pass redoes the whole binding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;

import java.util.List;

/**
 * The info and internship tabs of the student card (student_card_list_fragment): the detail rows
 * of the selected tab.
 */
public class StudentCardListFragmentBinding extends StudentCardListFragmentBaseBinding {
    /**
     * Cached when the view model is set and re-registered on every pass. It is null when no view
     * model is bound.
     */
    private LiveData<List<GenericDetailItem>> detailItems;
    /**
     * -1 keeps every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public StudentCardListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private StudentCardListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (RecyclerView) bindings[1]);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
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
        // Only variable id 47 is accepted. Any other id is rejected with false and changes
        // nothing.
        if (47 != variableId) {
            return false;
        }
        viewModel = (StudentCardViewModel) variable;
        detailItems = viewModel != null ? viewModel.getDetailItems() : null;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 dirties the binding. Any other id is reported back as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Registering null releases slot 0, so clearing or swapping the view model stops the old
        // LiveData from triggering rebinds.
        updateLiveDataRegistration(0, detailItems);
        // With no view model, or before the LiveData holds a value, the list is given null.
        BindingAdapters.setItems(recyclerView, detailItems != null ? detailItems.getValue() : null);
    }
}
