/*
 * Abstract base for the timetable search screen binding. It only keeps the four views a subclass
 * passes in, plus a view model field, and binds nothing itself.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

/**
 * Timetable search screen: the list (search card, then results) and a placeholder text under a
 * header.
 */
public abstract class TimetableSubscriptionSearchBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomHeader header;
    public final RecyclerViewWithTransparentHeader recyclerView;
    public final TextView placeholderText;
    /**
     * It is assigned nowhere in this class, so it stays null until a subclass sets it.
     */
    protected TimetableSubscriptionSearchViewModel viewModel;

    /**
     * A subclass must pass the views in this order. Each one is stored as given, with no null
     * check.
     */
    protected TimetableSubscriptionSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout swipeRefreshLayout, CustomHeader header, RecyclerViewWithTransparentHeader recyclerView
        , TextView placeholderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.header = header;
        this.recyclerView = recyclerView;
        this.placeholderText = placeholderText;
    }
}
