/*
 * Abstract base for a result detail screen's binding. It exposes the header, mark icon, mark and
 * title text views and two lists as public final fields. It also holds a view model and a Result
 * for a subclass to bind. The constructor passes the binding component, root and local field count
 * to ViewDataBinding, then stores the view references. A subclass implements setResult to push a
 * Result into these views.
 */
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

public abstract class ResultDetailBaseBinding extends ViewDataBinding {

	public final ImageView markIcon;
	public final RecyclerView detailItems;
	public final RecyclerView lecturers;

	public final View resultHeader;

	public final TextView resultMarkTextView;
	public final TextView resultTitleTextView;
	/**
	 * Protected so that a subclass can read mViewModel and mResult when it executes bindings; the
	 * code here never reads them.
	 */
	protected ResultDetailViewModel mViewModel;
	protected Result mResult;
	protected ResultDetailBaseBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			ImageView markIcon,
			LinearLayout topLayout,
			NestedScrollViewWithTransparentHeader topNestedScrollView,
			LinearLayout footerLayout,
			RecyclerView detailItems,
			RecyclerView lecturers,
			View resultHeader,
			TextView resultMarkTextView,
			TextView resultTitleTextView
	) {
		super(bindingComponent, root, localFieldCount);
		this.markIcon = markIcon;
		this.detailItems = detailItems;
		this.lecturers = lecturers;
		this.resultHeader = resultHeader;
		this.resultMarkTextView = resultMarkTextView;
		this.resultTitleTextView = resultTitleTextView;
	}

	public abstract void setResult(Result item);

}
