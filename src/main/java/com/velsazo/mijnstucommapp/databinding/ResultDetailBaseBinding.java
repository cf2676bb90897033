package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Abstract base for the result detail layout. Subclasses supply setResult and the rebinding logic
 * for viewModel and result.
 */
public abstract class ResultDetailBaseBinding extends ViewDataBinding {

	public final ImageView imageView;
	public final RecyclerView resultsRecycler;
	public final RecyclerView lecturersRecycler;

	public final View divider;

	public final TextView titleView;
	public final TextView subtitleView;
	protected ResultDetailViewModel viewModel;
	protected Result result;
	/**
	 * topLayout, topNestedScrollView and footerLayout are accepted but not stored as fields, so
	 * they can only be reached through the root view.
	 */
	protected ResultDetailBaseBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			ImageView imageView,
			LinearLayout topLayout,
			NestedScrollViewWithTransparentHeader topNestedScrollView,
			LinearLayout footerLayout,
			RecyclerView resultsRecycler,
			RecyclerView lecturersRecycler,
			View divider,
			TextView titleView,
			TextView subtitleView
	) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
		this.resultsRecycler = resultsRecycler;
		this.lecturersRecycler = lecturersRecycler;
		this.divider = divider;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public abstract void setResult(Result item);

}
