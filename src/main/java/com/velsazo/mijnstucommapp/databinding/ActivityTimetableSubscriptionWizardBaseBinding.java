package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class ActivityTimetableSubscriptionWizardBaseBinding extends ViewDataBinding {

    // views
    /**
     * The {@link android.widget.LinearLayout} you can bind to.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The {@link com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader} you can
     * bind to.
     */
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView titleView;
    // endregion

    // region Protected fields
    /**
     * The 'viewModel' {@link TimetableSubscriptionWizardViewModel} variable you can set.
     */
    @Nullable
    protected TimetableSubscriptionWizardViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     * @param scrollView      The {@link com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader} you can
     *                        bind to.
     * @param titleView       The {@link android.widget.TextView} you can bind to.
     * @param contentLayout   The {@link android.widget.LinearLayout} you can bind to.
     */
    protected ActivityTimetableSubscriptionWizardBaseBinding(Object component
            , View root
            , int localFieldCount
            , NestedScrollViewWithTransparentHeader scrollView
            , TextView titleView
            , LinearLayout contentLayout) {
        // Exposes the scroll view, the title and the content layout, and holds a viewModel
        // variable for a subclass to bind. localFieldCount must cover every LiveData slot the
        // subclass registers.
        super(component, root, localFieldCount);
        // All three view fields are final and non-null, so a subclass must pass each of them.
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }
}
