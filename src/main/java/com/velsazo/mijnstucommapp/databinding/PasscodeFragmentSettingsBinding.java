/*
 * Keeps the passcode settings screen in step with two view models. executeBindings reads two
 * LiveData from the shared view model and one from the screen view model, registers each in an
 * observed slot so that a change marks the binding dirty, and then rewrites all four view
 * properties on every pass. User input goes the other way: each view has its own
 * IndexedClickListener that calls onClick2, which forwards the switch's checked value or the row
 * click to the screen view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.settings.SharedPassCodeViewModel;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings.SettingsPassCodeViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;

/**
 * Binds passcode_fragment_settings: the pass code switch is on while a pass code exists, the change
 * row works only then, and the fingerprint switch shows the stored choice and works only while
 * biometrics and a pass code are both there. Clicks, not checked changes, reach the view model, so
 * setting a switch from here calls nothing. Slots: 0 imagesEnabled, 1 combinedEnabled,
 * 2 enabledState; flags 0x8 a new view model, 0x10 a new shared view model.
 */
public class PasscodeFragmentSettingsBinding extends SettingsPassCodeBinding implements IndexedClickListener.ClickHandler {

    /** getCombinedEnabled() builds a new LiveData on each call, so it is read once per shared view model. */
    private LiveData<Boolean> combinedEnabled;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces the value with 0x1f.
     */
    private long mDirtyFlags = -1L;

    public PasscodeFragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // There are four view slots, and slots 1 to 3 are cast in the private constructor as the
        // pass code switch, the change row and the fingerprint switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PasscodeFragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots that executeBindings registers.
        super(bindingComponent, root, 3, (SwitchCompat) bindings[1], (TextView) bindings[2], (SwitchCompat) bindings[3]);
        // The tag is cleared on all four mapped views, slot 0 included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // The listeners are attached once here and never in executeBindings. The index tells
        // onClick2 which view was clicked.
        passCodeSwitch.setOnClickListener(new IndexedClickListener(this, 1));
        editPassCodeButton.setOnClickListener(new IndexedClickListener(this, 2));
        fingerprintSwitch.setOnClickListener(new IndexedClickListener(this, 3));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1f covers the three slot bits and both view model flags. Because it includes 0x10,
            // the next pass fetches combinedEnabled again.
            mDirtyFlags = 0x1fL;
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
        if (47 == variableId) {
            setViewModel((SettingsPassCodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingsPassCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSharedViewModel(SharedPassCodeViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot n maps to bit 1<<n. For example, a change to enabledState in slot 2 sets 0x4.
            // executeBindings does not check which bit is set and rewrites every view.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick2(int index, View view) {
        // The field is read into a local once, so the null check and the call use the same view
        // model.
        SettingsPassCodeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        switch (index) {
            case 1:
                // isChecked already holds the new state, because a CompoundButton toggles itself
                // before its click listener runs.
                viewModel.onPassCodeToggled(passCodeSwitch.isChecked());
                break;
            case 2:
                viewModel.onEditPassCodeClicked();
                break;
            case 3:
                viewModel.onPassCodeEnabledChanged(fingerprintSwitch.isChecked());
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedPassCodeViewModel sharedViewModel = this.sharedViewModel;
        if ((dirtyFlags & 0x10L) != 0) {
            // combinedEnabled is fetched again only when bit 0x10 is set. Other passes reuse the
            // cached LiveData, so slot 1 keeps observing the same object.
            combinedEnabled = sharedViewModel != null ? sharedViewModel.getCombinedEnabled() : null;
        }
        LiveData<Boolean> imagesEnabled = sharedViewModel != null ? sharedViewModel.getImagesEnabled() : null;
        LiveData<Boolean> enabledState = viewModel != null ? viewModel.getEnabledState() : null;
        // Registration runs on every pass. Passing the same LiveData keeps the current observer,
        // and passing null removes it.
        updateLiveDataRegistration(0, imagesEnabled);
        updateLiveDataRegistration(1, combinedEnabled);
        updateLiveDataRegistration(2, enabledState);
        // safeUnbox turns a missing value into false, so with no shared view model the switch
        // reads off and the change row is disabled.
        boolean hasPassCode = safeUnbox(imagesEnabled != null ? imagesEnabled.getValue() : null);
        CompoundButtonBindingAdapter.setChecked(passCodeSwitch, hasPassCode);
        editPassCodeButton.setEnabled(hasPassCode);
        CompoundButtonBindingAdapter.setChecked(fingerprintSwitch, safeUnbox(enabledState != null ? enabledState.getValue() : null));
        fingerprintSwitch.setEnabled(safeUnbox(combinedEnabled != null ? combinedEnabled.getValue() : null));
    }
}
