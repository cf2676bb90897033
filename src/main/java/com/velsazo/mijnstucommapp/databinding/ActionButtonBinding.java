package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView labelView;

    // region Protected constructor
    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     * @param actionButton    The {@link android.widget.Button} of the layout.
     * @param iconView        The {@link android.widget.ImageView} of the layout.
     * @param labelView       The {@link android.widget.TextView} of the layout.
     */
    protected ActionButtonBinding(Object component
            , View root
            , int localFieldCount
            , Button actionButton
            , ImageView iconView
            , TextView labelView) {
        // Forwards the component, root and field count, then stores the three views passed in.
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
