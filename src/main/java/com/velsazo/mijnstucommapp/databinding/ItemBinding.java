/*
 * Abstract binding for a generic item row that exposes its card, icon view, container and title
 * view, and holds four bound values: a title, a boxed badge count, an icon drawable and a click
 * action as a Runnable.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
  public final CardView card;

  public final ImageView iconView;

  public final LinearLayout container;

  public final TextView titleView;

  protected String title;

  protected Integer badgeCount;

  protected Drawable icon;

  protected Runnable clickAction;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView iconView, LinearLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.iconView = iconView;
    this.container = container;
    this.titleView = titleView;
  }

  /**
   * All four setters are abstract, so storing each value and updating the views is left to the
   * concrete subclass.
   */
  public abstract void setTitle(String title);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setIcon(Drawable icon);

  public abstract void setClickAction(Runnable clickAction);
}
