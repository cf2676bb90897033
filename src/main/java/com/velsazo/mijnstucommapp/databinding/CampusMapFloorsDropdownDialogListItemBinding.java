/*
 * Abstract base for a floor item binding in the campus map floor dropdown: it holds the icon and
 * name views, plus protected fields for the floor, a flag and the map view model that a subclass
 * fills and binds.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;

public abstract class CampusMapFloorsDropdownDialogListItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView name;

  protected Floor mFloor;
  protected Floor floor;

  protected Boolean mFavorite;
  protected Boolean selected;

  protected CampusMapViewModel mViewModel;
  protected CampusMapViewModel viewModel;

  protected CampusMapFloorsDropdownDialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }
}
