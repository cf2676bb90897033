/*
 * Binds an alert layout that has no bound variables. The constructor finds the image, description
 * and retry button through the id table and hands them to the ActionButtonBinding parent. One
 * dirty bit records that a first bind pass is still owed. invalidateAll sets it and asks for a
 * rebind, and executeBindings only clears it because there are no expressions to evaluate.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.studentapp.R;

public class AlertBinding extends ActionButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_alert_image, 1);
        sViewsWithIds.put(R.id.tv_alert_description, 2);
        sViewsWithIds.put(R.id.btn_try_config_again, 3);
    }
    // views
    private final ConstraintLayout root;

    public AlertBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot index: 3 is the button, 1 the image and 2 the description.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
