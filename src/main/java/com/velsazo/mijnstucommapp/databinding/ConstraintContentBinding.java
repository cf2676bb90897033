/*
 * Wraps a constraint-based content layout for data binding. The constructor is handed ten views
 * found in the inflated layout but keeps only the root ConstraintLayout. The binding component,
 * root view and local field count go straight to ViewDataBinding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContentBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected ConstraintContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button2
        , ImageView imageView
        , ImageView bottomLeftIconView
        , ImageView imageView3
        , ImageView bottomRightIconView
        , ImageView imageView4
        , ConstraintLayout rootLayout
        , FrameLayout spacerLayout
        , TextView titleView
        , TextView subTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only rootLayout is kept, so the button, icons, spacer and text views passed in cannot be
        // reached through this binding.
        this.rootLayout = rootLayout;
    }
}
