/*
 * Abstract data binding for the follow-function overview screen, exposing its swipe-refresh
 * layout, list, placeholder view and an included header binding to subclasses and callers. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding and then
 * stores the views it is given.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionOverviewBinding extends ViewDataBinding {
    public final FollowFunctionTitleItemBinding header;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View placeholder;
    public final View settingsTabDarkOverlay;
    protected FollowFunctionOverviewViewModel mViewModel;

    protected FollowFunctionOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout refreshLayout
        , FollowFunctionTitleItemBinding header
        , NestedScrollViewWithTransparentHeader scrollView
        , RecyclerView recyclerView
        , View placeholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.header = header;
        // Registering the header as a contained binding makes it a child of this binding, so a
        // rebind the header requests is routed through this one.
        setContainedBinding(this.header);
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
        this.settingsTabDarkOverlay = placeholder;
    }
}
