/*
 * Binds the ask-questions card to a StudentSupportOverviewViewModel. Each pass where a view model
 * is set tints the report button with the view model's button colour, and a full rebind attaches
 * the click listener. The listener is an IndexedClickListener with this binding as handler, so
 * clicks arrive in onClick2 and read whichever view model is current. Nothing is observed, so a
 * new button colour reaches the button only after the view model is set again or the binding is
 * invalidated.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewViewModel;
import com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener;

/**
 * The ask-questions card: its button takes the module's ticket colour and opens the report form.
 * Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class StudentSupportOverviewAskQuestionsCardBinding extends StudentSupportAskQuestionsBinding implements IndexedClickListener.ClickHandler {
    private final View.OnClickListener mCallback1;

    public StudentSupportOverviewAskQuestionsCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private StudentSupportOverviewAskQuestionsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. bindings[1] is the button and bindings[0] is the root, which is
        // only cleared of its tag.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.reportButton.setTag(null);
        setRootTag(root);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full rebind, which attaches the listener and also applies the
                // tint if a view model is set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        if (47 == variableId) {
            setViewModel((StudentSupportOverviewViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(StudentSupportOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 only re-applies the tint; the listener stays attached from the full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        StudentSupportOverviewViewModel viewModel = this.viewModel;
        // A click before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.openReportIssue();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentSupportOverviewViewModel viewModel = this.viewModel;
        // The mask 0x3 matches either bit. For example, 0x1 after setViewModel and 0x2 after
        // invalidateAll both re-tint. A null view model leaves the previous tint in place.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.reportButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModel.getButtonColor()));
        }
        // The listener reads the view model when clicked, so it is set once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.reportButton.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
