/*
 * Declares the fields of the student card binding: the content layout, a primary and a secondary
 * text, an icon image, and the view model slot. The subclass passes the views in through the
 * protected constructor.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class StudentCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Set by the binding subclass. This class declares no setter for it.
   */
  protected StudentCardViewModel viewModel;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView secondaryText;

  /**
   * Stores the content layout, the two texts and the icon, and forwards the component, root and
   * field count to ViewDataBinding.
   */
  protected StudentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashDividerLine dividerLine, LinearLayout contentLayout, TextView primaryText,
      TextView tertiaryText, ImageView iconImage, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.iconImage = iconImage;
    this.secondaryText = secondaryText;
  }

}
