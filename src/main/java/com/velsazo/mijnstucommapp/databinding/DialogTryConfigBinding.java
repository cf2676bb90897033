/*
 * Holds the retry-configuration dialog's title, description, top image and retry button for the
 * ItemActionBinding base. It declares no variables and observes no fields, so binding only clears
 * the dirty flag and sets no view property.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.studentapp.R;

public class DialogTryConfigBinding extends ItemActionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four named views take slots 1 to 4. The root RelativeLayout is slot 0, which gives a
        // bindings array of size 5.
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_description, 2);
        sViewsWithIds.put(R.id.iv_dialog_top, 3);
        sViewsWithIds.put(R.id.btn_try_config_again, 4);
    }
    // views
    private final RelativeLayout mboundView0;

    public DialogTryConfigBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTryConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The views are passed in slot order 4, 3, 2, 1, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, standing for everything.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no view property to apply, so executeBindings just zeroes the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
