/*
 * Abstract data-binding base for a header row. It exposes a title text view, a "more" icon and a
 * container to code, and it leaves the title and click-action setters to a concrete subclass, with
 * mTitle and mOnClick available to hold those values.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionHeaderBinding extends ViewDataBinding {
  protected String mTitle;

  protected Runnable mOnClick;

  public final TextView titleView;

  public final ImageView iconViewMore;

  public final LinearLayout container;

  protected ActionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textHeading, ImageView iconViewMore, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed in as textHeading is exposed under the name titleView, so callers never see
    // the layout's own name for it.
    this.titleView = textHeading;
    this.iconViewMore = iconViewMore;
    this.container = container;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setOnClick(@Nullable Runnable onClick);
}
