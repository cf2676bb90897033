/*
 * Binds one timetable option row of the subscription wizard. The option's name fills the label,
 * and a click on the switch passes that option to the view model's toggleOption. The option and
 * view model live in fields inherited from the superclass, whose setters these override. Only the
 * option changes the label; the view model is read when a click happens.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

/**
 * Acts as the click handler for the IndexedClickListener created with id 1; onClick2 ignores the
 * id because there is only one listener.
 */
public class ItemTimetableOptionBinding extends com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionWizardBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemTimetableOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTimetableOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; slot 1 is the label and slot 2 the switch, handed to the superclass.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 alone: it is part of the 0x5 label mask and is the only
                // bit that attaches the click listener.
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
        boolean variableSet = true;
        // 44 is the option and 47 the view model; any other id returns false.
        if (44 == variableId) {
            setOption((com.velsazo.mijnstucommapp.models.timetable.TimetableOption) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(com.velsazo.mijnstucommapp.models.timetable.TimetableOption option) {
        this.mOption = option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel viewModel) {
        // Bit 0x2 is not in any mask used by executeBindings, so changing only the view model
        // rewrites no view.
        this.mViewModel = viewModel;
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
        com.velsazo.mijnstucommapp.models.timetable.TimetableOption option = this.mOption;
        java.lang.String optionName = null;

        // Example: setOption with a null option gives dirtyFlags 0x1, and the label is set to null
        // text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (option != null) {
                    // read option.name
                    optionName = option.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, optionName);
        }
        // The listener is attached to the switch itself rather than the row root, and only on a
        // full rebind, since the instance never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toggle.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads the current option and view model when the click happens; without a view model the
        // click does nothing, and a null option is passed on unchanged.
        com.velsazo.mijnstucommapp.models.timetable.TimetableOption option = this.mOption;
        boolean viewModelJavaLangObjectNull = false;
        com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleOption(option);
        }
    }
    // dirty flag bits: 0x1 option, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
