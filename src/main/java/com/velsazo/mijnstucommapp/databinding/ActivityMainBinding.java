/*
 * Binds the main activity layout, finding the root by its tag and the bottom navigation view by
 * its id, and passes the navigation view to the parent class. No views read any data. Consequently
 * executeBindings does nothing, no pass is ever reported as pending, and a view model given
 * through setVariable is only stored.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainViewModel;
import com.velsazo.studentapp.R;

/**
 * Binds activity_main: slot 0 the root, slot 1 the bottom bar (by id). Nothing is bound to data.
 */
public class ActivityMainBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id bottomNavigation goes to slot 1, and mapBindings finds the root by its
        // tag at slot 0.
        sViewsWithIds.put(R.id.bottomNavigation, 1);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (BottomNavigationView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so there is never a pass to wait for.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            // Stored without a rebind, since no view reads the model.
            mViewModel = (MainViewModel) variable;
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
    }
}
