/*
 * Abstract binding base for a layout with a ConstraintLayout at its root. The constructor takes
 * the views that subclasses locate, passes the three ViewDataBinding arguments to the superclass
 * and keeps only the root layout as a public field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only rootLayout is stored. The image buttons, the frame layout and both text views are
     * accepted but not kept in this class.
     */
    protected ConstraintLayoutBinding(
          Object bindingComponents, View root_, int localFieldCount
        , ImageView homeSelectedButton
        , ImageView homeUnselectedButton
        , ImageView mythSelectedButton
        , ImageView mythUnselectedButton
        , ImageView myMyBuzzSelectedButton
        , ConstraintLayout rootLayout
        , FrameLayout stayInFrameLayout
        , TextView textSignOutTv
        , TextView textTryAgainTv
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
