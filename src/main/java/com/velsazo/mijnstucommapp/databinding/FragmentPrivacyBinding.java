/*
 * Keeps the scroll view, content layout and pull-to-refresh layout of the privacy screen as public
 * fields, and holds a PrivacyViewModel slot for subclasses to bind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.settings.privacy.PrivacyViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * The privacy statement screen: the text in a card that scrolls, pull to refresh.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
    public final NestedScrollViewWithTransparentHeader scrollView;
    public final RelativeLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Bound view model, held for subclasses. No setter is declared here.
     */
    protected PrivacyViewModel viewModel;

    /**
     * Passes the binding component, root and observed-field count up, then stores the scroll,
     * content and refresh views.
     */
    protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollViewWithTransparentHeader scrollView
        , RelativeLayout contentLayout
        , CardView card
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }
}
