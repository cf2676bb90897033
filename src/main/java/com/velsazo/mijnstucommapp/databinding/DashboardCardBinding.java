/*
 * Binds the dashboard card's icon tint to the iconColor of a DashboardViewModel. Setting the view
 * model sets bit 0x1 and an invalidate sets 0x2, and executeBindings applies the tint whenever
 * either bit is present. No observable fields are tracked, so a later change of the view model's
 * color shows only after the view model is set again or the binding is invalidated. With a null
 * view model the tint receives color 0.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.studentapp.R;

public class DashboardCardBinding extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // textView has an id but no expression, so it only fills slot 2 and is never updated by
        // this binding.
        sViewsWithIds.put(R.id.textView, 2);
    }

    private final CardView mboundView0;

    public DashboardCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DashboardCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Starts with only the full-rebind bit, so the first pass tints the icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 47 routes to the view model setter; other ids report false.
            if (47 == variableId) {
                setDashboardViewModel((com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDashboardViewModel(com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 together with the full-rebind bit 0x2 forms the 0x3 mask that triggers the
            // tint.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock: a view model set during this pass dirties the binding
            // again rather than being dropped.
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        int viewModelIconColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {




                if (viewModel != null) {
                    // read viewModel.iconColor
                    viewModelIconColor = viewModel.getIconColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a view model whose getIconColor returns some color tints the icon with it;
            // if mViewModel is null, viewModelIconColor stays 0 and setTint receives 0.
            BindingAdapters.setTint(this.icon, viewModelIconColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
