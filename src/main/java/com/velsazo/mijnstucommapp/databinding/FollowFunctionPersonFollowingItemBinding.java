/*
 * Binds one device row from two variables, a device and the overview view model, without observing
 * any LiveData, so the row changes only when a variable is set or everything is invalidated. Each
 * accepted setVariable call marks the single dirty bit and requests a rebind, and executeBindings
 * then rewrites the text, tint and both listeners together.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;

/**
 * One person who follows me (follow_function_person_following_item): the icon tinted with the
 * view model's icon colour and the name; a tap opens the person to rename, a long press asks to
 * remove them.
 */
public class FollowFunctionPersonFollowingItemBinding extends ViewDataBinding {
    private final View rowLayout;
    private final ImageView iconView;
    private final TextView nameView;
    private ExternalDevice device;
    private FollowFunctionOverviewViewModel viewModel;
    /**
     * Starts at -1 so hasPendingBindings reports work before the first pass; only bit 1 is ever
     * set afterwards, and any non-zero value means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FollowFunctionPersonFollowingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FollowFunctionPersonFollowingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots are registered, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        this.rowLayout = (View) bindings[0];
        this.iconView = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.rowLayout.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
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
        // Only ids 18 and 47 are accepted; any other id returns false without marking anything
        // dirty.
        if (18 == variableId) {
            device = (ExternalDevice) variable;
        } else if (47 == variableId) {
            viewModel = (FollowFunctionOverviewViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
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
        ExternalDevice device = this.device;
        FollowFunctionOverviewViewModel viewModel = this.viewModel;
        nameView.setText(device != null ? device.getName() : null);
        // With no view model the tint is left as it was, while the name is still cleared to null
        // when the device is missing.
        if (viewModel != null) {
            BindingAdapters.setTint(iconView, viewModel.getIconColor());
        }
        // Both listeners capture the locals read above, so they act on this pass's device and view
        // model until the next rebind replaces them.
        rowLayout.setOnClickListener(view -> {
            if (viewModel != null && device != null) {
                viewModel.onEditClicked(device);
            }
        });
        // If either value is null the long press returns false and the event is not consumed;
        // otherwise onDeleteClicked's result decides.
        rowLayout.setOnLongClickListener(view -> viewModel != null && device != null && viewModel.onDeleteClicked(device));
    }
}
