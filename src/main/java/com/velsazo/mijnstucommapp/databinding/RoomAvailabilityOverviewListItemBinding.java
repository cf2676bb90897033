/*
 * Binds one room row: the row shows the room's name, and a tap asks the view model to open that
 * room. Each setter only sets one dirty bit and requests a rebind. executeBindings then rewrites
 * the text and the click listener from whatever room and view model are set at that moment.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.controller.screens.room_availability.main.RoomAvailabilityOverviewViewModel;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;

/**
 * One room of the search results (room_availability_overview_list_item): its name, and a tap
 * that opens the room's availability.
 */
public class RoomAvailabilityOverviewListItemBinding extends RoomAvailabilityOverviewBinding {
    private final LinearLayout rowLayout;
    private final TextView nameView;
    /**
     * Bit 1 means rebind. At -1 the row stays dirty until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RoomAvailabilityOverviewListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RoomAvailabilityOverviewListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is observed, so the slot count is 0 and onFieldChange never marks anything
        // dirty.
        super(bindingComponent, root, 0, (CardView) bindings[0]);
        this.rowLayout = (LinearLayout) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.cardView.setTag(null);
        this.rowLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 is the room and id 47 the view model. Any other id returns false.
        if (18 == variableId) {
            setRoomNameAndId((RoomNameAndId) variable);
        } else if (47 == variableId) {
            mViewModel = (RoomAvailabilityOverviewViewModel) variable;
            markDirty(47);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRoomNameAndId(RoomNameAndId roomNameAndId) {
        mRoomNameAndId = roomNameAndId;
        markDirty(18);
    }

    /**
     * Shared by both setters: it sets the dirty bit, notifies listeners of the given variable id
     * and schedules a rebind.
     */
    private void markDirty(int variableId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are cleared but not checked, so every pass rebinds both the name and the
        // listener.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        RoomNameAndId room = mRoomNameAndId;
        RoomAvailabilityOverviewViewModel viewModel = mViewModel;
        nameView.setText(room != null ? room.getName() : null);
        // The listener captures this pass's room and view model, and a later rebind replaces it.
        // If either is null, a tap does nothing.
        rowLayout.setOnClickListener(view -> {
            if (viewModel != null && room != null) {
                viewModel.openRoomDetail(room);
            }
        });
    }
}
