/*
 * Abstract binding for the notification center screen, exposing its custom header, its recycler
 * view with a transparent header and a SwipeRefreshLayout, plus a NotificationCenterViewModel
 * field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class NotificationCenterBinding extends ViewDataBinding {
  public final CustomHeader header;

  public final RecyclerViewWithTransparentHeader recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  protected NotificationCenterViewModel viewModel;

  protected NotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader header, RecyclerViewWithTransparentHeader recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    // Passes the binding component, root and local field count to ViewDataBinding, then keeps the
    // three view arguments in their final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
