package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class ScreenTitleBinding extends ViewDataBinding {

    // region Protected fields
    /**
     * The 'title' {@link String} variable you can set.
     */
    @Nullable
    protected String title;
    /**
     * The 'viewModel' {@link BaseViewModel} variable you can set.
     */
    @Nullable
    protected BaseViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     */
    protected ScreenTitleBinding(Object component
            , View root
            , int localFieldCount) {
        // Has no view fields. It holds title and viewModel variables, but only setTitle is
        // declared abstract here.
        super(component, root, localFieldCount);
    }

    // region Setters
    /**
     * The 'title' {@link String} variable setter.
     *
     * @param title The 'title' {@link String} variable.
     */
    public abstract void setTitle(@Nullable String title);
}
