package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class DashboardTimetableCardEventItemLayoutBaseBinding extends ViewDataBinding {

    // views
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView dateView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView endTimeView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView locationView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView startTimeView;
    /**
     * The {@link android.widget.TextView} you can bind to.
     */
    @NonNull
    public final TextView titleView;
    // endregion

    // region Protected fields
    /**
     * The 'event' {@link TimetableEvent} variable you can set.
     */
    @Nullable
    protected TimetableEvent event;
    /**
     * The 'viewModel' {@link DashboardViewModel} variable you can set.
     */
    @Nullable
    protected DashboardViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount The number of custom fields that will be used in your binding.
     * @param root            The root view for your layout.
     * @param component       The DataBindingComponent that will be used to bind the
     *                        view with data from the ViewModel when in use.
     * @param titleView       The {@link android.widget.TextView} you can bind to.
     * @param icon            The {@link android.widget.ImageView} of the layout.
     * @param dateView        The {@link android.widget.TextView} you can bind to.
     * @param startTimeView   The {@link android.widget.TextView} you can bind to.
     * @param stateView       The {@link android.widget.RelativeLayout} of the layout.
     * @param endTimeView     The {@link android.widget.TextView} you can bind to.
     * @param locationView    The {@link android.widget.TextView} you can bind to.
     */
    protected DashboardTimetableCardEventItemLayoutBaseBinding(Object component
            , View root
            , int localFieldCount
            , TextView titleView
            , ImageView icon
            , TextView dateView
            , TextView startTimeView
            , RelativeLayout stateView
            , TextView endTimeView
            , TextView locationView) {
        // Exposes the title, date, start and end time, and location text views, and holds event
        // and viewModel variables for a subclass to bind.
        super(component, root, localFieldCount);
        // icon and stateView are accepted but stored in no field, so only the five text views are
        // exposed.
        this.titleView = titleView;
        this.dateView = dateView;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.locationView = locationView;
    }
}
