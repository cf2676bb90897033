/*
 * Abstract data-binding base for a dialog button layout with a button, icon and title; its
 * constructor passes only the binding component, root view and local field count to
 * ViewDataBinding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonBinding extends ViewDataBinding {
    protected DialogButtonBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button button, final ImageView icon, final TextView title) {
        super(bindingComponent, root, localFieldCount);
    }
}
