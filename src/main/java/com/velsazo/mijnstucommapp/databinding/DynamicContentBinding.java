/*
 * Abstract binding for the dynamic content screen that exposes its scroll view, recycler view and
 * swipe-refresh layout as final fields fixed at construction. It also keeps a protected view-model
 * slot for a subclass to fill.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class DynamicContentBinding extends ViewDataBinding {
	
	public final NestedScrollViewWithTransparentHeader scrollView;
	
	public final RecyclerViewWithTransparentHeader recyclerView;
	
	public final SwipeRefreshLayout swipeRefresh;
	
	protected DynamicContentViewModel viewModel;
	
	/**
	 * All three views are stored exactly as passed; none is checked for null here.
	 */
	protected DynamicContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                NestedScrollViewWithTransparentHeader scrollView,
	                                RecyclerViewWithTransparentHeader recyclerView,
	                                SwipeRefreshLayout swipeRefresh) {
		super(_bindingComponent, _root, _localFieldCount);
		this.scrollView = scrollView;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}
}
