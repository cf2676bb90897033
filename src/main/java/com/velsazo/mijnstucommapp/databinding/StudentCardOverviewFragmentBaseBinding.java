/*
 * Holds final references to the student card screen's views, plus the view model that a concrete
 * subclass stores and binds. The constructor receives views the subclass has already looked up in
 * the layout. It passes the binding component, root and observed-field count up to ViewDataBinding
 * and then keeps the references. rootLayout and scrollView arrive as parameters but are left for
 * the subclass to store itself.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardPageIndicator;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Base binding for the student card screen. Only the views listed as fields stay reachable.
 */
public abstract class StudentCardOverviewFragmentBaseBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final CardView card;

  public final FrameLayout frame;

  public final CustomHeader header;

  public final StudentCardPageIndicator pageIndicator;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TabLayout tabLayout;

  /**
   * Typed only as View, so anything beyond plain View methods needs a cast by the caller.
   */
  public final View mainView;

  /**
   * Filled in by the concrete subclass's setter. It stays null until a viewModel is bound.
   */
  protected StudentCardViewModel mViewModel;

  /**
   * _localFieldCount must cover every LiveData slot the subclass registers.
   * StudentCardOverviewFragmentBinding passes 11 and uses slots 0 to 9.
   */
  protected StudentCardOverviewFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CardView card, FrameLayout frame, CustomHeader header,
      StudentCardPageIndicator pageIndicator, RecyclerView recyclerView,
      RelativeLayout rootLayout, NestedScrollViewWithTransparentHeader scrollView,
      SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, View mainView) {
    // The view references are assigned once here and are final afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.frame = frame;
    this.header = header;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.mainView = mainView;
  }
}
