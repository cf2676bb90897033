/*
 * Declares the view and variable fields for the room availability detail layout: a map image, a
 * list and a swipe-to-refresh container. The binding subclass fills these through the protected
 * constructor. That subclass must implement setLocationDetails.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.detail.RoomAvailabilityDetailViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;

public abstract class RoomAvailabilityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final RecyclerView recyclerView;

  /** Layout which handles swipe to refresh. */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the value set through setLocationDetails. It is protected so the subclass can read it
   * when binding.
   */
  protected LocationDetails locationDetails;

  /**
   * View model slot for the layout. This class declares no setter for it.
   */
  protected RoomAvailabilityDetailViewModel viewModel;

  /**
   * Stores the three views the subclass passes in and forwards the binding component, root and
   * observable field count to ViewDataBinding.
   */
  protected RoomAvailabilityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mapImage, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapImage = mapImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLocationDetails(@Nullable LocationDetails locationDetails);

}
