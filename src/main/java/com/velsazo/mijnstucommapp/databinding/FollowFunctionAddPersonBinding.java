/*
 * Abstract binding for the follow-function add-person screen, exposing the name input field, the
 * container layout and a divider view, and holding a viewModel field that has no setter here.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionAddPersonBinding extends ViewDataBinding {

  public final EditText nameInput;

  public final RelativeLayout container;

  public final View divider;

  protected FollowFunctionAddPersonViewModel viewModel;

  protected FollowFunctionAddPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardView button, EditText nameInput, NestedScrollViewWithTransparentHeader recyclerView, RelativeLayout container, View divider) {
    // ViewDataBinding receives the first three arguments; of the views, nameInput, container and
    // divider are kept in final fields.
    super(_bindingComponent, _root, _localFieldCount);

    this.nameInput = nameInput;

    this.container = container;

    this.divider = divider;
  }
}
