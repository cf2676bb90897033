package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.examregistration.ExamRegistrationDialogViewModel;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistrationDialog;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class ExamRegistrationDialogBinding extends ViewDataBinding {

    // views
    /**
     * The {@link android.widget.LinearLayout} you can bind to.
     */
    @NonNull
    public final LinearLayout buttonsLayout;
    /**
     * The {@link android.widget.ImageView} you can bind to.
     */
    @NonNull
    public final ImageView closeIcon;
    /**
     * The {@link android.widget.ImageView} you can bind to.
     */
    @NonNull
    public final ImageView iconView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView messageView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView titleView;
    // endregion

    // region Protected fields
    /**
     * The 'dialog' {@link ExamRegistrationDialog} variable you can set.
     */
    @Nullable
    protected ExamRegistrationDialog dialog;
    /**
     * The 'viewModel' {@link ExamRegistrationDialogViewModel} variable you can set.
     */
    @Nullable
    protected ExamRegistrationDialogViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     * @param iconView        The {@link android.widget.ImageView} you can bind to.
     * @param buttonsLayout   The {@link android.widget.LinearLayout} you can bind to.
     * @param titleView       The {@link android.widget.TextView} you can bind to.
     * @param closeIcon       The {@link android.widget.ImageView} you can bind to.
     * @param messageView     The {@link android.widget.TextView} you can bind to.
     */
    protected ExamRegistrationDialogBinding(Object component
            , View root
            , int localFieldCount
            , ImageView iconView
            , LinearLayout buttonsLayout
            , TextView titleView
            , ImageView closeIcon
            , TextView messageView) {
        // Exposes all five views passed in and holds dialog and viewModel variables. Only
        // setDialog is declared abstract here.
        super(component, root, localFieldCount);
        // All view fields are final and non-null, so a subclass must pass each of them.
        this.iconView = iconView;
        this.buttonsLayout = buttonsLayout;
        this.titleView = titleView;
        this.closeIcon = closeIcon;
        this.messageView = messageView;
    }

    // region Setters
    /**
     * The 'dialog' {@link ExamRegistrationDialog} variable setter.
     *
     * @param dialog The 'dialog' {@link ExamRegistrationDialog} variable.
     */
    public abstract void setDialog(@Nullable ExamRegistrationDialog dialog);
    // endregion
}
