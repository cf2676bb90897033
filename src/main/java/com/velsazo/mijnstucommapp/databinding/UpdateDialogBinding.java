/*
 * Base binding for the update dialog layout. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and keeps the install button as a public field for
 * subclasses and callers to use.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the deprecated overlay. Of its view arguments, only installButton is stored.
 */
public abstract class UpdateDialogBinding extends ViewDataBinding {

    protected UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button installButton
        , ImageView gearLeft
        , ImageView gearRight
        , ImageView lightningLeft
        , ImageView lightningRight
        , ImageView warning
        , ConstraintLayout rootLayout
        , FrameLayout graphicsArea
        , TextView description
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installButton = installButton;
    }

    /**
     * Final, so it is assigned once in the constructor and never replaced.
     */
    public final Button installButton;
}
