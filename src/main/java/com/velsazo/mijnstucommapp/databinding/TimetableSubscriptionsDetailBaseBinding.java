package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Base class for inflated layouts. It contains all the ids that will be used by the
 * DataBinding library and the variables with use of which you can access all the views in your
 * layout.
 */
public abstract class TimetableSubscriptionsDetailBaseBinding extends ViewDataBinding {

    // views
    /**
     * The {@link androidx.cardview.widget.CardView} you can bind to.
     */
    @NonNull
    public final CardView card;
    /**
     * The {@link com.velsazo.mijnstucommapp.views.CustomHeader} you can bind to.
     */
    @NonNull
    public final CustomHeader header;
    /**
     * The {@link androidx.swiperefreshlayout.widget.SwipeRefreshLayout} you can bind to.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The {@link androidx.recyclerview.widget.RecyclerView} you can bind to.
     */
    @NonNull
    public final RecyclerView subscriptionList;
    // endregion

    // region Protected fields
    /**
     * The 'subscription' {@link Subscription} variable you can set.
     */
    @Nullable
    protected Subscription subscription;
    /**
     * The 'viewModel' {@link TimetableSettingsViewModel} variable you can set.
     */
    @Nullable
    protected TimetableSettingsViewModel viewModel;

    /**
     * Base class for inflated layouts. It contains all the ids that will be used by the
     * DataBindingLibrary and the variables with use of which you can access all the views in your
     * layout.
     *
     * @param localFieldCount                The number of custom fields that will be used in
     *                                       your binding.
     * @param root                           The root view for your layout.
     * @param component                      The DataBindingComponent that will be used to bind the
     *                                       view with data from the ViewModel when in use.
     * @param header                         The {@link com.velsazo.mijnstucommapp.views.CustomHeader}
     *                                       you can bind to.
     * @param subscriptionList               The {@link androidx.recyclerview.widget.RecyclerView}
     *                                       you can bind to.
     * @param refreshLayout                  The {@link androidx.swiperefreshlayout.widget.SwipeRefreshLayout}
     *                                       you can bind to.
     * @param rootLayout                     The
     *                                       {@link android.widget.RelativeLayout} of the layout.
     * @param card                           The {@link androidx.cardview.widget.CardView} you can
     *                                       bind to.
     * @param calendarSelectionContainer     The {@link android.widget.LinearLayout} of the layout.
     * @param scrollView                     The
     *                                       {@link com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader}
     *                                       of the layout.
     * @param noDataPlaceholderContainer     The {@link android.view.View} of the layout.
     */
    protected TimetableSubscriptionsDetailBaseBinding(Object component
            , View root
            , int localFieldCount
            , CustomHeader header
            , RecyclerView subscriptionList
            , SwipeRefreshLayout refreshLayout
            , RelativeLayout rootLayout
            , CardView card
            , LinearLayout calendarSelectionContainer
            , NestedScrollViewWithTransparentHeader scrollView
            , View noDataPlaceholderContainer) {
        // Exposes the header, the subscription list, the refresh layout and the card, and holds
        // subscription and viewModel variables. Only setSubscription is declared abstract here.
        super(component, root, localFieldCount);
        // rootLayout, calendarSelectionContainer, scrollView and noDataPlaceholderContainer are
        // accepted but stored in no field. Only the four views exposed above are kept, and being
        // final they must be set here.
        this.header = header;
        this.subscriptionList = subscriptionList;
        this.refreshLayout = refreshLayout;
        this.card = card;
    }

    // region Setters

    /**
     * The 'subscription' {@link Subscription} variable setter.
     *
     * @param subscription The 'subscription' {@link Subscription} variable.
     */
    public abstract void setSubscription(@Nullable Subscription subscription);
    // endregion
}
