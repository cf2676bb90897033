/*
 * Abstract holder for the lecturer overview's list and refresh views plus a view model slot.
 * LecturerInfoFragmentOverviewBinding supplies the concrete views from its mapped slots 2 and 0
 * and fills viewModel in setVariable.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

/**
 * Binding for the lecturer overview: a list with a transparent header, a SwipeRefreshLayout, and a
 * viewModel that subclasses assign.
 */
public abstract class LecturerInfoFragmentOverviewBaseBinding extends ViewDataBinding {
  public final RecyclerViewWithTransparentHeader recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Protected and not final, so that setVariable in the subclass can replace it, or clear it with
   * null.
   */
  protected LecturerOverviewViewModel viewModel;

  protected LecturerInfoFragmentOverviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewWithTransparentHeader recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
