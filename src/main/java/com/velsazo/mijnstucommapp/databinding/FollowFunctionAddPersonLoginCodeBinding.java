/*
 * Abstract binding for the screen that adds a person by login code. It keeps a button, two linear
 * layouts, a container and a divider as final fields, plus a view-model slot for a subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionAddPersonLoginCodeBinding extends ViewDataBinding {
	
	public final Button button;
	
	public final LinearLayout firstLayout;
	
	public final LinearLayout secondLayout;
	
	public final RelativeLayout container;
	
	public final View divider;
	
	/**
	 * Not assigned in this class; a subclass is expected to store the view model here.
	 */
	protected FollowFunctionAddPersonLoginCodeViewModel viewModel;
	
	/**
	 * cardView, scrollView and header are accepted to match the layout's view order but are
	 * dropped, so only the five views assigned below are reachable.
	 */
	protected FollowFunctionAddPersonLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                                  Button button, CardView cardView,
	                                                  NestedScrollViewWithTransparentHeader scrollView,
	                                                  LinearLayout firstLayout, LinearLayout secondLayout,
	                                                  CustomHeader header, RelativeLayout container,
	                                                  View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.container = container;
		this.divider = divider;
	}
}
