/*
 * Abstract data-binding base for a card list item. It exposes the icon view, title view and
 * divider, and declares nullable setters for an icon, label, badge count, selection flag and
 * progress. A subclass implements those setters, and the protected fields of the same names can
 * hold the values.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  protected Drawable icon;

  protected String label;

  protected Integer badgeCount;

  protected Boolean selected;

  protected Float progress;

  public final ImageView iconView;

  public final TextView titleView;

  public final View divider;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewIcon, ImageView iconView, TextView textTitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    // The view passed as textTitle is exposed as titleView; cardViewIcon is part of the argument
    // list but no field is assigned from it.
    this.titleView = textTitle;
    this.divider = divider;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setLabel(@Nullable String label);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setProgress(@Nullable Float progress);
}
