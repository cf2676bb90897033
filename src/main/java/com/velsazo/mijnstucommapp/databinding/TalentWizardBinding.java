/*
 * Binding for the talent wizard activity layout, whose only tagged view is the root coordinator
 * layout. It accepts a view model under variable id 47, and executeBindings only clears the dirty
 * flags. After the first pass, hasPendingBindings reports false until invalidateAll runs again.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;

public class TalentWizardBinding extends com.velsazo.mijnstucommapp.databinding.ActivityTalentWizardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no id-only views, so no id map is built.
        sViewsWithIds = null;
    }
    private final CoordinatorLayout rootLayout;

    public TalentWizardBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root coordinator layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TalentWizardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // 0x2 marks full invalidation. executeBindings clears it without touching any view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((TalentWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TalentWizardViewModel viewModel) {

    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is what makes hasPendingBindings return false after a
        // pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // one bit per variable that still has to be bound
    private  long dirtyFlags = 0xffffffffffffffffL;
}
