/*
 * Binds one answer row of the talent wizard interests step. The answer's title fills the text
 * view, and a click on the container passes that answer to the view model's addAnswer. Only the
 * answer affects what is shown; the view model is read only when a click happens.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

/**
 * Acts as the click handler for the IndexedClickListener created with id 1; onClick2 ignores the
 * id because there is only one listener.
 */
public class ItemTalentWizardAnswerBinding extends com.velsazo.mijnstucommapp.databinding.TalentWizardStepInterestsBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView titleText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemTalentWizardAnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the container root and 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTalentWizardAnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the 0x5 text mask, so a full rebind rewrites the title and also
                // attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 18 sets the answer and 47 the view model; any other id returns false.
        boolean variableSet = true;
        if (18 == variableId) {
            setAnswer((com.velsazo.mijnstucommapp.models.talent.Answer) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(com.velsazo.mijnstucommapp.models.talent.Answer answer) {
        this.answer = answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no block in executeBindings, so a new view model changes no view; clicks
     * still pick it up because they read the field when they fire.
     */
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.talent.Answer answer = this.answer;
        java.lang.String answerTitle = null;

        // Example: after setAnswer only, dirtyFlags is 0x1, so the title is re-read and set but
        // the listener is not attached again; a null answer sets null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (answer != null) {
                    // read answer.title
                    answerTitle = answer.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, answerTitle);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // The answer may be null and is passed on as is; a null view model drops the click.
        com.velsazo.mijnstucommapp.models.talent.Answer answer = this.answer;
        boolean viewModelJavaLangObjectNull = false;
        com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.addAnswer(answer);
        }
    }
    // dirty flag bits: 0x1 answer, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
