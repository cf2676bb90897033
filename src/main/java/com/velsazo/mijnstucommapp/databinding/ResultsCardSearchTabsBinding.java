/*
 * Abstract binding for the results overview's search-and-tabs card, exposing the search input and
 * the TabLayout and holding a ResultsOverviewViewModel field; of the views, the constructor stores
 * only searchInput and tabs.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

public abstract class ResultsCardSearchTabsBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final TabLayout tabs;

  protected ResultsOverviewViewModel viewModel;

  protected ResultsCardSearchTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, View separator, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.tabs = tabs;
  }
}
