/*
 * Binds one subscription row of the timetable settings list to a Subscription and a
 * TimetableSettingsViewModel. Setters and the isLoading observer only set dirty bits and request a
 * rebind. executeBindings then applies just the affected groups: mask 0xa for the name and checked
 * state, and mask 0xd for the switch's enabled state. A tap on either the row or the switch goes
 * through onClick2 to viewModel.onOptionToggled with the current subscription.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

/**
 * Binds one timetable subscription row: the name text, the switch's checked state from the
 * subscription, and the switch's enabled state from viewModel.isLoading. Dirty bits: 0x1
 * isLoading, 0x2 subscription, 0x4 viewModel, 0x8 full invalidate.
 */
public class TimetableSubscriptionDetailItemBindingImpl extends TimetableSettingsItemBinding implements
        IndexedClickListener.ClickHandler {
    /**
     * No included layouts and no id-only views, so mapBindings finds just the three tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    // bit mask of bindings that still have to be evaluated
    private long dirtyFlags;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener switchClickListener;
    private final View.OnClickListener rootClickListener;

    public TimetableSubscriptionDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root RelativeLayout, 1 the title text, 2 the switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TimetableSubscriptionDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData, registered in slot 0 as isLoading.
        super(bindingComponent, root, 1
                , (SwitchCompat) bindings[2]
                , (TextView) bindings[1]
        );
        // Replaced by the full-invalidate bit once invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscriptionSwitch.setTag(null);
        this.subscriptionTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.switchClickListener = new IndexedClickListener(this, 2);
        this.rootClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 is in both masks 0xa and 0xd, so every view is rebound.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Fires for slot 0, viewModel.isLoading. Field id 0 means the LiveData value changed; other
     * ids are ignored.
     */
    private boolean onChangeEnabledFlag(LiveData<Boolean> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setSubscription((Subscription) variable);
        } else if (47 == variableId) {
            setViewModel((TimetableSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 refreshes only the name and checked state; the enabled state does not depend on the
     * subscription.
     */
    public void setSubscription(Subscription Subscription) {
        this.subscription = Subscription;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x4 re-registers the isLoading observer against the new view model, or drops it when the
     * view model is null.
     */
    public void setViewModel(TimetableSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // The fields are read once into locals. A null view model ignores the tap, while a null
        // subscription is still passed on.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TimetableSettingsViewModel viewModel = this.viewModel;
                // subscription
                Subscription subscription = this.subscription;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionToggled(subscription);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                TimetableSettingsViewModel viewModel = this.viewModel;
                // subscription
                Subscription subscription = this.subscription;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionToggled(subscription);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock so that changes arriving during the pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subscriptionName = null;
        boolean subscriptionEnabledBoolean = false;
        Subscription subscription = this.subscription;
        boolean viewModelIsSwitchEnabledSubscriptionEnabledBoolean = false;
        LiveData<Boolean> viewModelIsLoading = null;
        TimetableSettingsViewModel viewModel = this.viewModel;

        // With a null subscription the title is cleared and the switch unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
            if (subscription != null) {
                // read subscription.getName()
                subscriptionName = subscription.getName();
                // read subscription.isEnabled()
                subscriptionEnabledBoolean = subscription.isEnabled();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // The switch stays enabled unless isLoading holds true. A missing view model,
                // LiveData or value counts as not loading.
                updateLiveDataRegistration(0, viewModelIsLoading);

                // read !(viewModel.isLoading.getValue())
                viewModelIsSwitchEnabledSubscriptionEnabledBoolean = !(ViewDataBinding.safeUnbox((viewModelIsLoading) != null ? (viewModelIsLoading.getValue()) : (null)));
            }
        }
        // Listeners are attached once per full invalidate, and both go through onClick2.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(this.rootClickListener);
            this.subscriptionSwitch.setOnClickListener(this.switchClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.subscriptionSwitch.setEnabled(viewModelIsSwitchEnabledSubscriptionEnabledBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A tap toggles the switch by itself; this reapplies the stored isEnabled only when a
            // subscription is set or everything is invalidated.
            CompoundButtonBindingAdapter.setChecked(this.subscriptionSwitch, subscriptionEnabledBoolean);
            TextViewBindingAdapter.setText(this.subscriptionTitle, subscriptionName);
        }
    }
}
