/*
 * Abstract binding for the room availability overview layout. It holds the card view and the two
 * variables, room name-and-id and view model, for a subclass to bind. Only the room setter is
 * declared here.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;

public abstract class RoomAvailabilityOverviewBinding extends ViewDataBinding {
  public final CardView cardView;

  protected RoomNameAndId mRoomNameAndId;

  protected RoomAvailabilityOverviewViewModel mViewModel;

  protected RoomAvailabilityOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    // _localFieldCount is passed on so the subclass's observed LiveData slots are sized by the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setRoomNameAndId(RoomNameAndId roomNameAndId);
}
