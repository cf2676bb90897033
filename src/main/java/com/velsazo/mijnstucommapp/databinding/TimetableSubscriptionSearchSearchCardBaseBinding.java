/*
 * Holds the views of the subscription search card that the concrete binding fills in. The
 * constructor passes the root and local field count to ViewDataBinding and stores the two final
 * view references, so a subclass only has to set and read the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.views.DropdownCard;

/**
 * Keeps only the search input and dropdown. It declares no setViewModel; subclasses work with the
 * protected viewModel field.
 */
public abstract class TimetableSubscriptionSearchSearchCardBaseBinding extends ViewDataBinding {

  // views
  public final EditText searchInput;
  public final DropdownCard dropdown;

  protected TimetableSubscriptionSearchSearchCardBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, RelativeLayout results,
      DropdownCard dropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.dropdown = dropdown;
  }

  /**
   * Null until the subclass's setVariable assigns it, and read there during executeBindings.
   */
  protected TimetableSubscriptionSearchViewModel viewModel;
}
