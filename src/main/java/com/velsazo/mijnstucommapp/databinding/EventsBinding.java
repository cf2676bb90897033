/*
 * Abstract data-binding base for an event detail screen. The constructor stores eleven of the
 * views it receives as public fields: the detail card, icon, placeholder, the two header images,
 * the container, the title, date, time and location texts, and the divider. The card icon, content
 * layout and scroll view arguments are not assigned to any field.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Event screen binding. viewModel and calendar keep the last values given, and the public fields
 * expose the views for direct access from code.
 */
public abstract class EventsBinding extends ViewDataBinding {
  protected EventsViewModel viewModel;

  protected EventCalendar calendar;

  public final RelativeLayout detailCardView;

  public final ImageView iconView;

  public final RelativeLayout mDetailPlaceholder;

  /**
   * topIcon is the share icon of the header bar; bottomIcon is the header image.
   */
  public final ImageView topIcon;

  public final ImageView bottomIcon;

  public final FrameLayout container;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView locationText;

  public final View divider;

  /**
   * Argument order must match the subclass call exactly. detailCardView and mDetailPlaceholder are
   * both RelativeLayouts, the three image arguments are all ImageViews, and titleText, dateText,
   * timeText and locationText are all TextViews, so a swap compiles but binds the wrong view.
   */
  protected EventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout detailCardView, CardView cardViewIcon, ImageView iconView,
      RelativeLayout mDetailPlaceholder, ImageView topIcon, ImageView bottomIcon, FrameLayout container,
      LinearLayout llItemCardContent, TextView titleText, TextView dateText, TextView timeText,
      TextView locationText, NestedScrollViewWithTransparentHeader nsScrollView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCardView = detailCardView;
    this.iconView = iconView;
    this.mDetailPlaceholder = mDetailPlaceholder;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.container = container;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.divider = divider;
  }

  /**
   * The parameter is nullable, so an implementation has to cope with a calendar being cleared as
   * well as set.
   */
  public abstract void setCalendar(@Nullable EventCalendar calendar);
}
