package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuAboutSectionItems;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * More-menu screen binding. It keeps a view model, a back action and an about-section handler;
 * item is an included ActionHeaderBinding.
 */
public abstract class MoreMenuBinding extends ViewDataBinding {
  protected MoreMenuViewModel mViewModel;

  protected Runnable mOnBack;

  protected MoreMenuAboutSectionItems mHandler;

  public final CustomHeader app;

  public final TextView tvTitle;

  public final CardView tableCardView;

  public final CardView other;

  public final TextView tvAppFooter;

  public final RecyclerView list;

  public final ActionHeaderBinding item;

  public final TextView tvAppVersion;

  protected MoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader app, TextView textHeading, CardView tableCardView, CardView other,
      NestedScrollViewWithTransparentHeader nsScrollView, TextView tvAppFooter, RecyclerView list,
      ActionHeaderBinding item, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.app = app;
    // tvTitle holds the view passed in as textHeading.
    this.tvTitle = textHeading;
    this.tableCardView = tableCardView;
    this.other = other;
    this.tvAppFooter = tvAppFooter;
    this.list = list;
    this.item = item;
    // As a contained binding, item has its pending bindings run whenever this binding runs its
    // own, so the header never lags the screen.
    setContainedBinding(this.item);
    this.tvAppVersion = tvAppVersion;
  }
}
