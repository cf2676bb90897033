/*
 * Abstract data binding base with no view fields, holding a nullable minimum and maximum Float
 * that subclasses store through setMinValue and setMaxValue. The constructor only forwards the
 * component, root and observed-field count.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FloatValuesBinding extends ViewDataBinding {
    protected Float mMinValue;
    protected Float minValue;
    protected Float mMaxValue;
    protected Float maxValue;

    protected FloatValuesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMinValue(Float MinValue);

    public abstract void setMaxValue(Float MaxValue);
}
