/*
 * Abstract binding for the dropdown card layout, giving typed access to its icon and its three row
 * containers; the static inflate methods create an instance by inflating R.layout.dropdown_card.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.studentapp.R;

public abstract class DropdownCardBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  protected DropdownCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  public static DropdownCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DropdownCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates the layout through ViewDataBinding.inflateInternal with the given component and
    // returns the binding typed as this class; parent and attachToParent are passed on unchanged.
    return ViewDataBinding.<DropdownCardBinding>inflateInternal(inflater, R.layout.dropdown_card, parent, attachToParent, component);
  }

}
