/*
 * Wraps a timetable settings layout for data binding. It exposes a list, a toggle switch, title
 * and icon views, a custom header, a pull-to-refresh layout, a content container, an image, a
 * message view and a divider. It also holds a TimetableSettingsViewModel variable for bound
 * expressions.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TimetableSettingsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwitchCompat toggle;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final CustomHeader header;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout contentContainer;
    public final ImageView imageView;
    public final TextView messageView;
    public final View dividerView;
    /**
     * This class never assigns it, so the field stays null until something in the hierarchy sets
     * it.
     */
    protected TimetableSettingsViewModel viewModel;

    protected TimetableSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollViewWithTransparentHeader nestedHeader
        , RecyclerView recyclerView
        , SwitchCompat toggle
        , LinearLayout container
        , ImageView iconView
        , TextView titleView
        , CustomHeader header
        , CardView placeholderCard
        , SwipeRefreshLayout refreshLayout
        , LinearLayout contentContainer
        , ImageView imageView
        , TextView messageView
        , RelativeLayout emptyLayout
        , CardView contentCard
        , View dividerView
    ) {
        // Fifteen views are passed in but eleven are kept: nestedHeader, placeholderCard,
        // emptyLayout and contentCard are not stored. Those four can therefore only be reached by
        // searching the root view hierarchy.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toggle = toggle;
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.contentContainer = contentContainer;
        this.imageView = imageView;
        this.messageView = messageView;
        this.dividerView = dividerView;
    }
}
