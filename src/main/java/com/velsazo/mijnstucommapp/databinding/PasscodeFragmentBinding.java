/*
 * Fills the pass code prompt and the error line from the view model's LiveData. setViewModel sets
 * bit 0x8 and requests a rebind. executeBindings then fetches feedback and highlight once,
 * re-registers all three LiveData objects on every pass, and rewrites both texts and the error
 * line's visibility whatever bits are set. A change to any registered LiveData arrives through
 * onFieldChange and causes a full rerun.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.bindingadapters.settings.SharedPassCodeViewModel;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel;

/**
 * Binds passcode_fragment: the prompt follows the step, and the error line shows the step's
 * highlight while the view model reports an error. Slots: 0 feedback, 1 highlight, 2 errorEvent;
 * flag 0x8 is a new view model (or the first pass).
 */
public class PasscodeFragmentBinding extends PassCodeBinding {

    /** getFeedback() and getHighlight() build a new LiveData on each call, so they are read once per view model. */
    private LiveData<Integer> feedback;
    private LiveData<Integer> highlight;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0xf.
     */
    private long mDirtyFlags = -1L;

    public PasscodeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private PasscodeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (EditText) bindings[4]);
        // Clears the tags of all five mapped views; index 0 is the root and is not stored as a
        // field.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf includes 0x8, so the first pass fetches feedback and highlight even before any
            // setViewModel call.
            mDirtyFlags = 0xfL;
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
            setViewModel((PassCodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PassCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setSharedViewModel(SharedPassCodeViewModel sharedViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slots 0 to 2 give bits 0x1, 0x2 and 0x4. executeBindings tests only 0x8, so these
            // bits just make a pass happen.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PassCodeViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x8L) != 0) {
            feedback = viewModel != null ? viewModel.getFeedback() : null;
            highlight = viewModel != null ? viewModel.getHighlight() : null;
        }
        updateLiveDataRegistration(0, feedback);
        updateLiveDataRegistration(1, highlight);
        // errorEvent is asked for and re-registered on every pass, unlike feedback and highlight.
        updateLiveDataRegistration(2, viewModel != null ? viewModel.getErrorEvent() : null);
        Integer feedbackId = feedback != null ? feedback.getValue() : null;
        Integer highlightId = highlight != null ? highlight.getValue() : null;
        // A null or 0 resource id clears the text. For example, a feedback value of 0 leaves the
        // prompt empty, and any other id is looked up as a string.
        feedbackText.setText(feedbackId != null && feedbackId != 0 ? feedbackText.getResources().getString(feedbackId) : null);
        highlightText.setText(highlightId != null && highlightId != 0 ? highlightText.getResources().getString(highlightId) : null);
        // Visible only with a view model whose errorEvent value is true. A null value unboxes to
        // false and hides the line.
        BindingAdapters.setVisible(highlightText, viewModel != null && safeUnbox(viewModel.getErrorEvent().getValue()));
    }
}
