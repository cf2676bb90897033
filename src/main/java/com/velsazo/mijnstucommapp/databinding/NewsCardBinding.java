package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.news.News;

/**
 * The dashboard's news card, under one name for both of its layouts: the card with its list
 * (dashboard_news_recycler: recycler) and one news item in that list (dashboard_news_recycler_card_item:
 * the text views). Each constructor leaves the other layout's views null.
 */
public abstract class NewsCardBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final LinearLayout textViewsRoot;
    public final TextView dateView;
    public final TextView subtitleView;
    public final TextView titleView;
    protected News news;
    protected DashboardViewModel viewModel;

    protected NewsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.textViewsRoot = null;
        this.dateView = null;
        this.subtitleView = null;
        this.titleView = null;
    }

    protected NewsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout textViewsRoot
        , TextView dateView
        , TextView subtitleView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = null;
        this.textViewsRoot = textViewsRoot;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
