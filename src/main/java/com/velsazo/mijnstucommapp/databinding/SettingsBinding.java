package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.models.config.Module;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class SettingsBinding extends ViewDataBinding {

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
    public final TextView subtitleView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView titleView;
    /**
     * The {@link androidx.appcompat.widget.SwitchCompat} you can bind to.
     */
    @NonNull
    public final SwitchCompat toggleSwitch;
    // endregion

    // region Protected fields
    /**
     * The 'module' {@link Module} variable you can set.
     */
    @Nullable
    protected Module module;
    /**
     * The 'viewModel' {@link SettingsViewModel} variable you can set.
     */
    @Nullable
    protected SettingsViewModel viewModel;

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
     * @param toggleSwitch    The {@link androidx.appcompat.widget.SwitchCompat} you can bind to.
     * @param titleView       The {@link android.widget.TextView} you can bind to.
     * @param subtitleView    The {@link android.widget.TextView} you can bind to.
     */
    protected SettingsBinding(Object component
            , View root
            , int localFieldCount
            , ImageView iconView
            , SwitchCompat toggleSwitch
            , TextView titleView
            , TextView subtitleView) {
        // Exposes the icon, the switch and two text views, and holds module and viewModel
        // variables for a subclass to bind. localFieldCount must cover every LiveData slot the
        // subclass registers.
        super(component, root, localFieldCount);
        // The views are final and non-null, so a subclass must pass all four. The parameter order
        // differs from the field order, so check call sites before reordering.
        this.iconView = iconView;
        this.toggleSwitch = toggleSwitch;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
