/*
 * Abstract binding for the follow function edit person screen: it keeps the text input, container
 * and divider views, plus view model fields, and leaves the binding itself to a subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionEditPersonBinding extends ViewDataBinding {
  public final EditText input;

  public final RelativeLayout container;

  public final View divider;

  /**
   * Protected so a generated subclass can set and read the screen's view model.
   */
  protected FollowFunctionEditPersonViewModel mViewModel;
  protected FollowFunctionEditPersonViewModel viewModel;

  protected FollowFunctionEditPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buttonDownload, CardView buttonPublish, EditText input,
      NestedScrollViewWithTransparentHeader scrollView, RelativeLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.container = container;
    this.divider = divider;
  }
}
