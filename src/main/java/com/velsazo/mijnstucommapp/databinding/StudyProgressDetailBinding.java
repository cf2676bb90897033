/*
 * Abstract binding for the study progress detail screen: it exposes the header, a placeholder
 * child binding, the list, swipe refresh and three message text views, plus a view model field for
 * a subclass to bind from.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class StudyProgressDetailBinding extends ViewDataBinding {
  public final CustomHeader header;

  public final CardPlaceholderFullScreenNoMarginBinding placeholder;

  public final RecyclerView list;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView subtitle;

  public final TextView emptyMessage;

  public final TextView errorMessage;

  /**
   * Protected so a subclass can hold the model it binds.
   */
  protected StudyProgressDetailViewModel mViewModel;

  protected StudyProgressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader header, CardView container, ImageView image, ImageView icon,
      LinearLayout card, NestedScrollViewWithTransparentHeader scrollView,
      CardPlaceholderFullScreenNoMarginBinding placeholder, RecyclerView list,
      SwipeRefreshLayout swipeRefresh, TextView subtitle, TextView emptyMessage,
      TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.placeholder = placeholder;
    // Marks this binding as the placeholder's container, so rebind requests from the placeholder
    // are forwarded to this binding.
    setContainedBinding(this.placeholder);
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.subtitle = subtitle;
    this.emptyMessage = emptyMessage;
    this.errorMessage = errorMessage;
  }
}
