/*
 * Abstract binding for a dynamic content item header: it keeps the title text view, declares
 * setters for the item and the view model that a subclass binds, and inflates
 * dynamic_content_item_header through the data binding library.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.studentapp.R;

public abstract class DynamicContentItemHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Protected so a subclass can fill them from setItem and setViewModel.
   */
  protected DynamicContentItem item;

  protected DynamicContentViewModel viewModel;

  protected DynamicContentItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setItem(DynamicContentItem item);

  public abstract void setViewModel(DynamicContentViewModel viewModel);

  public static DynamicContentItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicContentItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DynamicContentItemHeaderBinding>inflateInternal(inflater, R.layout.dynamic_content_item_header, root, attachToRoot, component);
  }
}
