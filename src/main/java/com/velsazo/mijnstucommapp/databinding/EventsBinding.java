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
 * Event screen binding. mViewModel and mCalendar keep the last values given, and the public fields
 * expose the views for direct access from code.
 */
public abstract class EventsBinding extends ViewDataBinding {
  protected EventsViewModel mViewModel;

  protected EventCalendar mCalendar;

  public final RelativeLayout appBarEventDetails;

  public final ImageView ivIconCalendar;

  public final RelativeLayout llItemCard;

  /**
   * topAnchor and bottomAnchor are plain ImageViews here; any positioning role they have comes
   * from the layout.
   */
  public final ImageView topAnchor;

  public final ImageView bottomAnchor;

  public final FrameLayout container;

  public final TextView tvTitle;

  public final TextView tvDate;

  public final TextView tvTime;

  public final TextView tvLocation;

  public final View divider;

  protected EventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appBarEventDetails, CardView cardViewIcon, ImageView ivIconCalendar,
      RelativeLayout llItemCard, ImageView topAnchor, ImageView bottomAnchor, FrameLayout container,
      LinearLayout llItemCardContent, TextView tvTitle, TextView tvDate, TextView tvTime,
      TextView tvLocation, NestedScrollViewWithTransparentHeader nsScrollView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarEventDetails = appBarEventDetails;
    this.ivIconCalendar = ivIconCalendar;
    this.llItemCard = llItemCard;
    this.topAnchor = topAnchor;
    this.bottomAnchor = bottomAnchor;
    this.container = container;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvLocation = tvLocation;
    this.divider = divider;
  }

  /**
   * The calendar is the only value with a public abstract setter in this class; null is accepted.
   */
  public abstract void setCalendar(@Nullable EventCalendar calendar);
}
