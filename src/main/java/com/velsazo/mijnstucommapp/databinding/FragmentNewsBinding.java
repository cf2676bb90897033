/*
 * Abstract data binding for the news screen: the constructor hands the binding component, root
 * view and count of observed fields to ViewDataBinding and keeps the news list and swipe refresh
 * layout as public views.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class FragmentNewsBinding extends ViewDataBinding {
    public final RecyclerViewWithTransparentHeader newsList;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * View model slot for the concrete binding to fill.
     */
    protected NewsViewModel mViewModel;

    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewWithTransparentHeader newsList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsList = newsList;
        this.refreshLayout = refreshLayout;
    }
}
