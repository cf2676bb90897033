/*
 * Pushes a view model's continue state and error message into the talent start screen. setVariable
 * stores the view model and captures its two LiveData sources, and onFieldChange turns their
 * updates into dirty bits. executeBindings snapshots and clears those bits, re-registers observers
 * after a view model change, attaches click handlers on a full rebind, and refreshes the button
 * and the error view.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.studentapp.R;

/**
 * Binds talent_start_fragment: the introduction, the continue button (enabled while the view model
 * allows it) and, while it is not, the view model's error message. Dirty bits: 0x1 continue
 * enabled, 0x2 error message, 0x4 view model, 0x8 full rebind.
 */
public class TalentStartFragmentBinding extends TalentStartBinding {
    private final TextView errorView;
    private final Button continueButton;
    private final CustomHeader header;
    /**
     * The slot index doubles as the local field id given to updateLiveDataRegistration, so
     * onFieldChange maps slot 0 to bit 0x1 and slot 1 to bit 0x2.
     */
    private final LiveData<?>[] sources = new LiveData<?>[2];
    private long mDirtyFlags = -1L;

    public TalentStartFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private TalentStartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[1]);
        this.errorView = (TextView) bindings[2];
        this.continueButton = (Button) bindings[3];
        this.header = (CustomHeader) bindings[4];
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 is part of every mask tested in executeBindings, so no
            // pending bit is lost.
            mDirtyFlags = 0x8L;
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
        // Only id 47, the view model, is accepted; false tells the caller this layout has no such
        // variable.
        if (47 != variableId) {
            return false;
        }
        mViewModel = (TalentStartViewModel) variable;
        // Both getters build a new LiveData on every call, so each is read once per view model.
        sources[0] = mViewModel != null ? mViewModel.isContinueEnabled() : null;
        sources[1] = mViewModel != null ? mViewModel.getErrorMessage() : null;
        synchronized (this) {
            // 0x4 falls inside the 0xc mask, so the next pass re-registers observers on the new
            // sources. With a null view model both are dropped, and the button ends up disabled
            // with the error hidden.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: localFieldId 1, the error message, sets 1L << 1 = 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private Object value(int slot) {
        return sources[slot] != null ? sources[slot].getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            for (int i = 0; i < sources.length; i++) {
                updateLiveDataRegistration(i, sources[i]);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The handlers read mViewModel at click time, so attaching them once on a full rebind
            // still follows later setVariable calls.
            CustomHeader.bindLeftIconClick(header, () -> {
                if (mViewModel != null) mViewModel.goBack();
            });
            CustomHeader.bindLeftIconDescription(header, R.string.access_content_description_icon_back);
            continueButton.setOnClickListener(view -> {
                if (mViewModel != null) mViewModel.onContinueClicked();
            });
        }
        if ((dirtyFlags & 0xfL) != 0) {
            boolean continueEnabled = safeUnbox((Boolean) value(0));
            Integer errorMessage = (Integer) value(1);
            continueButton.setEnabled(continueEnabled);
            // Example: enabled false with a message id shows the error; enabled true hides it even
            // while a message id remains.
            BindingAdapters.setVisible(errorView, !continueEnabled && errorMessage != null);
            if (errorMessage != null) {
                errorView.setText(errorMessage);
            }
        }
    }
}
