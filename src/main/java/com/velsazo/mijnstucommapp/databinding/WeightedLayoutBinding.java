/*
 * Binds two nullable Float values to a pair of LinearLayouts: minValue becomes the weight sum of
 * the root layout and maxValue is passed to BindingAdapters.setLinearWeight for the second layout.
 * Each setter ORs its own dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock, unboxes null as 0f, and updates only the layout whose value changed.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;

public class WeightedLayoutBinding extends FloatValuesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    /* dirty flags
        0x1: maxValue
        0x2: minValue
        0x4: invalidate all
    */
    private long mDirtyFlags = -1L;

    public WeightedLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two tagged views: index 0 is the root layout and index 1 the second layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WeightedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no view references; it supplies the minValue and maxValue fields
        // that the setters write.
        super(bindingComponent, root, 0
            );
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 48 selects maxValue and 21 minValue; both casts are to Float, so a null value is
            // accepted, and any other id returns false.
            if (48 == variableId) {
                setMaxValue((java.lang.Float) variable);
            }
            else if (21 == variableId) {
                setMinValue((java.lang.Float) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMinValue(Float MinValue) {
        this.minValue = MinValue;
        synchronized(this) {
            // Bit 0x2 alone later reaches only the weight-sum write, leaving the second layout
            // untouched.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMaxValue(Float MaxValue) {
        this.maxValue = MaxValue;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together lets a setter running mid-pass mark a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float maxValue = this.maxValue;
        Float minValue = this.minValue;
        float androidxDatabindingViewDataBindingSafeUnboxMaxValue = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxMinValue = 0f;

        // safeUnbox turns a null Float into 0f. Example: setMaxValue(null) sets 0x1, so only
        // setLinearWeight runs, with 0f.
        if ((dirtyFlags & 0b101L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(maxValue)
            androidxDatabindingViewDataBindingSafeUnboxMaxValue = ViewDataBinding.safeUnbox(maxValue);
        }
        if ((dirtyFlags & 0b110L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(minValue)
            androidxDatabindingViewDataBindingSafeUnboxMinValue = ViewDataBinding.safeUnbox(minValue);
        }

        if ((dirtyFlags & 0b110L) != 0) {

            // Example: setMinValue(2f) sets 0x2, giving the root layout a weight sum of 2.0 while
            // maxValue is not re-read.
            this.firstLayout.setWeightSum(androidxDatabindingViewDataBindingSafeUnboxMinValue);
        }
        if ((dirtyFlags & 0b101L) != 0) {

            BindingAdapters.setLinearWeight(this.secondLayout, androidxDatabindingViewDataBindingSafeUnboxMaxValue);
        }
    }
}
