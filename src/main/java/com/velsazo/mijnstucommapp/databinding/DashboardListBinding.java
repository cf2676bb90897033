/*
 * Abstract data-binding base for a dashboard list screen. It exposes a RecyclerView, an image, an
 * empty-state text and an included header binding, and keeps a DashboardViewModel field for a
 * subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardListBinding extends ViewDataBinding {
  protected DashboardViewModel viewModel;

  public final RecyclerView list;

  public final ImageView imageView;

  public final TextView emptyText;

  public final CardPlaceholderBinding header;

  protected DashboardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ImageView imageView, TextView emptyStateText,
      CardPlaceholderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.imageView = imageView;
    this.emptyText = emptyStateText;
    this.header = header;
    // Registering header as a contained binding makes this binding its container, so the header's
    // pending bindings are run through this one rather than on their own.
    setContainedBinding(this.header);
  }
}
