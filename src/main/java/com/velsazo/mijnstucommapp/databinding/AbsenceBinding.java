/*
 * Abstract data binding for the absence screen, holding final references to the layout's views and
 * a view-model slot for a subclass to fill. The view list is handed over once through the
 * constructor, and the fields cannot change afterwards. The included header is the one nested
 * binding, so it is linked to this binding as its parent.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.absence.AbsenceViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class AbsenceBinding extends ViewDataBinding {
	
	public final RelativeLayout container;
	
	public final ItemBinding header;
	
	public final SwipeRefreshLayout swipeRefresh;
	
	public final CardView card;
	
	public final ImageView icon;
	
	public final android.view.View divider;
	
	protected AbsenceViewModel viewModel;
	protected AbsenceViewModel mViewModel;
	
	/**
	 * scrollView, statsContainer and forecastText are accepted to match the layout's view order
	 * but are not stored, so nothing in this class can reach them later.
	 */
	protected AbsenceBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container,
	                         NestedScrollViewWithTransparentHeader scrollView,
	                         ItemBinding header, SwipeRefreshLayout swipeRefresh, CardView card,
	                         LinearLayout statsContainer,
	                         ImageView icon, TextView forecastText, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.header = header;
		// Links the included header binding to this one, so rebind requests from the header are
		// routed through this parent binding instead of running on their own.
		setContainedBinding(this.header);
		this.swipeRefresh = swipeRefresh;
		this.card = card;
		this.icon = icon;
		this.divider = divider;
	}
}
