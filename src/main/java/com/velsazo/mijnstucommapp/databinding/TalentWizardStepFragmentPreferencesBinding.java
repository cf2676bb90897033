/*
 * Binds a talent wizard preferences step. It covers a back icon tinted from the view model, a
 * RecyclerView filled from the view model's items LiveData, and an included button-with-icon item
 * with a fixed title and click action. setViewModel, and changes in the observed items LiveData,
 * set dirty bits and request a rebind. executeBindings snapshots the bits, registers and reads the
 * items again, recomputes the tint when the view model changes, writes only the affected views,
 * then runs the included binding. The icon calls goBack through onClick2, and the included item's
 * action calls onNextClicked through execute.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TalentWizardStepFragmentPreferencesBinding extends TalentWizardPreferencesBinding implements com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable.RunHandler, com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 icon, 2 content layout, 3 recycler view, 4 included item, 5 header.
        // button_with_icon is included inside the content layout, and its binding goes into slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"button_with_icon"},
            new int[] {4},
            new int[] {com.velsazo.studentapp.R.layout.button_with_icon});
        sViewsWithIds = new SparseIntArray();
        // The header has an id but no binding expression, so it is mapped by id into slot 5 and
        // only passed to the base class.
        sViewsWithIds.put(com.velsazo.studentapp.R.id.rl_talent_step_preferences_header, 5);
    }
    // views
    private final android.widget.ImageView iconView;
    private final android.widget.LinearLayout contentLayout;
    private final com.velsazo.mijnstucommapp.databinding.ItemBinding itemBinding;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final java.lang.Runnable mCallback5;

    public TalentWizardStepFragmentPreferencesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TalentWizardStepFragmentPreferencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the items LiveData by onFieldChange and by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.itemBinding = (com.velsazo.mijnstucommapp.databinding.ItemBinding) bindings[4];
        setContainedBinding(this.itemBinding);
        this.layoutRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedRunnable(this, 2);
        mCallback6 = new com.velsazo.mijnstucommapp.generated.callbacks.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is part of masks 0x7 and 0x6 and is also tested
                // alone for the fixed values.
                mDirtyFlags = 0x4L;
        }
        // The included item keeps its own dirty flags and has to be invalidated separately.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included item also counts as pending here.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47: viewModel variable id
        if (47 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel) variable);
        }
        else {
            // Any id other than 47 returns false, so the caller knows this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 appears in mask 0x7 (items) and mask 0x6 (tint), so a new view model has both
            // read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem>> ViewModelItems, int fieldId) {
        // fieldId 0 means the LiveData value changed. The resulting bit 0x1 is only in mask 0x7,
        // so only the list is rebound, not the tint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included item must observe with the same lifecycle owner as this binding.
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes arriving during this
        // pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem>> viewModelItems = null;
        java.util.List<com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem> viewModelItemsGetValue = null;
        int viewModelGetPaddedDimension = 0;
        com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel viewModel = mViewModel;

        // Example: an items change gives flags 0x1. 0x1&0x7 reads the list again, 0x1&0x6 is zero
        // so the tint is skipped, and 0x1&0x4 is zero so the included item keeps its values.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemsLiveData()
                        viewModelItems = viewModel.getItemsLiveData();
                    }
                    // Slot 0 is registered again on each pass. After a view model swap, the old
                    // view model's LiveData is no longer observed.
                    updateLiveDataRegistration(0, viewModelItems);


                    // With no view model, or no value in the LiveData, the list value stays null.
                    if (viewModelItems != null) {
                        // read viewModel.getItemsLiveData().getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPaddedDimension()
                        viewModelGetPaddedDimension = viewModel.getIconColor();
                    }
            }
        }
        // These values never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mCallback6);
            // The value is resolved from the default_blue color resource against the root view's
            // context.
            this.itemBinding.setBadgeCount(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.velsazo.studentapp.R.color.default_blue));
            this.itemBinding.setTitle(getRoot().getResources().getString(com.velsazo.studentapp.R.string.talent_wizard_show_matches));
            // mCallback5 is the Runnable whose run reaches execute and then onNextClicked.
            this.itemBinding.setClickAction(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied under the same mask 0x6 that computed the value, so an items-only change
            // does not reset the tint to 0.
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setTint(this.iconView, viewModelGetPaddedDimension);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setItems receives null when there is no view model or the LiveData holds no value.
            com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters.setItems(this.recyclerView, viewModelItemsGetValue);
        }
        // Runs last, so the included item picks up the values set above in this same pass.
        executeBindingsOn(itemBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel viewModel = mViewModel;



        // Reached from the icon through mCallback6. With no view model set, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goBack();
        }
    }
    @Override
    public final void execute(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel viewModel = mViewModel;



        // Reached from the included item's click action through mCallback5. With no view model
        // set, it does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNextClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItemsLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
