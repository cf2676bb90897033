/*
 * Binds one campus-map building row. Setting onClick, building or the view model sets one shared
 * dirty bit, notifies the change and schedules a rebind. executeBindings then reattaches the head
 * click listener. When both the view model and the building are present, it also writes the
 * building title into firstText. The row observes no LiveData, so it updates only when a variable
 * is set or everything is invalidated.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Building;

/**
 * One building of the campus map (campus_map_overview_list_item): its name, which runs the
 * toggle when tapped, and the layout its floor rows go in.
 */
public class CampusMapOverviewListItemBinding extends CampusMapOverviewListItemBaseBinding {
    private final RelativeLayout head;
    /**
     * -1 sets every bit, so a binding is pending from construction until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public CampusMapOverviewListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CampusMapOverviewListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only four views are mapped: firstLayout, head, firstText and secondLayout. The tooltip
        // views and secondText are passed as null, so the base's secondText field stays null here.
        super(bindingComponent, root, 0, null, null, null, null, (LinearLayout) bindings[0], (LinearLayout) bindings[3],
                (RelativeLayout) bindings[1], null, null, (TextView) bindings[2], null);
        this.head = (RelativeLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.head.setTag(null);
        this.firstText.setTag(null);
        this.secondLayout.setTag(null);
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
        // Variable id 4 is the building and 47 is the view model. onClick has no id here, so it
        // can only be set through setOnClick.
        if (4 == variableId) {
            setBuilding((Building) variable);
        } else if (47 == variableId) {
            setViewModel((CampusMapViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnClick(Runnable onClick) {
        mOnClick = onClick;
        markDirty(0);
    }

    @Override
    public void setBuilding(Building building) {
        mBuilding = building;
        markDirty(4);
    }

    @Override
    public void setViewModel(CampusMapViewModel viewModel) {
        mViewModel = viewModel;
        markDirty(47);
    }

    /**
     * All three setters share bit 1, because executeBindings rebinds every view whichever variable
     * changed.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Runnable onClick = mOnClick;
        CampusMapViewModel viewModel = mViewModel;
        Building building = mBuilding;
        // The listener captures the values read at bind time. A later setOnClick or setViewModel
        // takes effect only after the next rebind, and a null view model makes the click do
        // nothing.
        head.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.runSafely(onClick);
            }
        });
        // If either value is null, the previous title text stays in place and is not cleared.
        if (viewModel != null && building != null) {
            firstText.setText(viewModel.resolveColor(building.getTitle()));
        }
    }
}
