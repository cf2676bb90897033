/*
 * Binds one subscription row: the title takes the subscription's name, and the icon's visibility
 * comes from viewModel.canExpand. Taps and long presses on the root go to the view model with
 * whatever subscription is held at that moment. A single dirty flag stands for everything:
 * setVariable and invalidateAll set it and request a rebind, and executeBindings clears it and
 * rebuilds both views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

/**
 * Binds timetable_subscription_item: the subscription's name and a chevron when it can be opened;
 * a tap opens or offers to remove it, a long press offers to remove it.
 */
public class TimetableSubscriptionItemBinding extends TimetableSubscriptionItemBaseBinding {

    public TimetableSubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the title and 2 the icon. There are no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimetableSubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields, onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        for (int i = 0; i < 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onSubscriptionClicked(subscription);
            }
        });
        // With no view model this returns false, so the long press is left unconsumed.
        root.setOnLongClickListener(v -> viewModel != null && viewModel.onSubscriptionLongClick(subscription));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the dirty flag untouched.
        if (18 == variableId) {
            this.subscription = (Subscription) variable;
        } else if (47 == variableId) {
            this.viewModel = (TimetableSettingsViewModel) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the fields are read, so a setVariable during this pass sets
        // it again and causes a later rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        this.titleView.setText(subscription != null ? subscription.getName() : null);
        BindingAdapters.setVisible(this.iconView, viewModel != null && viewModel.canExpand(subscription));
    }

    private long mDirtyFlags = 1;
}
