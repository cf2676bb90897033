/*
 * Abstract binding for the custom_header layout. It holds the header's views, several of them
 * under a second name, and declares setFavorite for a subclass to implement. The inflate methods
 * build it through the data binding library, with the default component unless one is given.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.studentapp.R;

public abstract class CustomHeaderBinding extends ViewDataBinding {
  public final RelativeLayout root;
  public final RelativeLayout customHeaderContainer;

  public final ImageView leftIcon;
  public final ImageView customHeaderIcon;

  public final LinearLayout container;
  public final LinearLayout customHeaderMidSection;

  public final ImageView image;

  public final ImageView favoriteIcon;

  public final LinearLayout actions;
  public final LinearLayout customHeaderRightIcons;

  public final ImageView actionIcon;

  public final TextView title;

  public final TextView subtitle;

  public final RelativeLayout footer;

  protected Boolean mFavorite;

  protected CustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView leftIcon, LinearLayout container, ImageView image,
      ImageView favoriteIcon, LinearLayout actions, ImageView actionIcon, TextView title,
      TextView subtitle, RelativeLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    // root and customHeaderContainer hold the same view, as do leftIcon and customHeaderIcon,
    // container and customHeaderMidSection, and actions and customHeaderRightIcons; either name
    // reaches the same object.
    this.root = root;
    this.customHeaderContainer = root;
    this.leftIcon = leftIcon;
    this.customHeaderIcon = leftIcon;
    this.container = container;
    this.customHeaderMidSection = container;
    this.image = image;
    this.favoriteIcon = favoriteIcon;
    this.actions = actions;
    this.customHeaderRightIcons = actions;
    this.actionIcon = actionIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  public abstract void setFavorite(Boolean favorite);

  public static CustomHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.custom_header and builds the matching binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<CustomHeaderBinding>inflateInternal(inflater, R.layout.custom_header, root, attachToRoot, component);
  }
}
