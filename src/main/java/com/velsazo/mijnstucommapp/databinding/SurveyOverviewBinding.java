/*
 * Abstract data-binding base for a survey overview screen. It exposes a scroll view with a
 * transparent header and a list, and keeps a SurveyOverviewViewModel field for a subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class SurveyOverviewBinding extends ViewDataBinding {
  protected SurveyOverviewViewModel mViewModel;

  public final NestedScrollViewWithTransparentHeader nsScrollView;
  public final NestedScrollViewWithTransparentHeader scrollView;

  public final RecyclerView list;

  protected SurveyOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollViewWithTransparentHeader nsScrollView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsScrollView = nsScrollView;
    // scrollView and nsScrollView are two names for the same view object, so a change made through
    // either one is visible through the other.
    this.scrollView = nsScrollView;
    this.list = list;
  }
}
