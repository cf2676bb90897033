package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class CheckInOverviewBinding extends ViewDataBinding {

    // views
    /**
     * The {@link androidx.cardview.widget.CardView} you can bind to.
     */
    @NonNull
    public final CardView card;
    /**
     * The {@link android.widget.ImageView} you can bind to.
     */
    @NonNull
    public final ImageView icon;
    // endregion

    // region Protected fields
    /**
     * The 'spaceRegistration' {@link SpaceRegistration} variable you can set.
     */
    @Nullable
    protected SpaceRegistration spaceRegistration;
    /**
     * The 'viewModel' {@link CheckInOverviewViewModel} variable you can set.
     */
    @Nullable
    protected CheckInOverviewViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     * @param card            The {@link androidx.cardview.widget.CardView} you can bind to.
     * @param icon            The {@link android.widget.ImageView} you can bind to.
     */
    protected CheckInOverviewBinding(Object component
            , View root
            , int localFieldCount
            , CardView card
            , ImageView icon) {
        // Exposes the card and icon and holds spaceRegistration and viewModel variables. Both
        // setters are abstract, so a subclass must implement binding for each.
        super(component, root, localFieldCount);
        // Both view fields are final and non-null, so a subclass must pass both.
        this.card = card;
        this.icon = icon;
    }

    // region Setters
    /**
     * The 'spaceRegistration' {@link SpaceRegistration} variable setter.
     *
     * @param spaceRegistration The 'spaceRegistration' {@link SpaceRegistration} variable.
     */
    public abstract void setSpaceRegistration(@Nullable SpaceRegistration spaceRegistration);
    /**
     * The 'viewModel' {@link CheckInOverviewViewModel} variable setter.
     *
     * @param viewModel The 'viewModel' {@link CheckInOverviewViewModel} variable.
     */
    public abstract void setViewModel(@Nullable CheckInOverviewViewModel viewModel);
    // endregion
}
