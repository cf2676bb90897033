package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me.TalentCallMeViewModel;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class TalentDetailCallMeDropdownDialogListItemBaseBinding extends ViewDataBinding {

    // views
    /**
     * The {@link android.widget.ImageView} you can bind to.
     */
    @NonNull
    public final ImageView iconView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView labelView;
    // endregion

    // region Protected fields
    /**
     * The 'callMeEnabled' {@link Boolean} variable you can set.
     */
    @Nullable
    protected Boolean callMeEnabled;
    /**
     * The 'text' {@link String} variable you can set.
     */
    @Nullable
    protected String text;
    /**
     * The 'viewModel' {@link TalentCallMeViewModel} variable you can set.
     */
    @Nullable
    protected TalentCallMeViewModel viewModel;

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
     * @param labelView       The {@link android.widget.TextView} you can bind to.
     */
    protected TalentDetailCallMeDropdownDialogListItemBaseBinding(Object component
            , View root
            , int localFieldCount
            , ImageView iconView
            , TextView labelView) {
        // Exposes the icon and label, and holds callMeEnabled, text and viewModel variables for a
        // subclass. callMeEnabled is a boxed Boolean and may be null.
        super(component, root, localFieldCount);
        // Both view fields are final and non-null, so a subclass must pass both.
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
