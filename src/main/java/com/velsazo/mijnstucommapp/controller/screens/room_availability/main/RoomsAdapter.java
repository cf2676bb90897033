/*
 * Backs the overview list with a header at position 0, the search card at 1, and one row per room
 * from position 2. The first room row gets rounded top margins. The last row is stretched or
 * padded toward anchorBottom, which the fragment updates from the list's height, and a single row
 * gets its height set through a layout listener. Rows given one of these shapes are marked
 * non-recyclable, so their margins and listeners are not reused at other positions. setRooms
 * copies the list it is given and rebinds everything.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.databinding.RoomAvailabilityOverviewBinding;
import com.velsazo.mijnstucommapp.databinding.RoomSearchCardBinding;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class RoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = RoomsAdapter.class.getSimpleName();

    /**
     * Null until setRooms is first called. After that the adapter keeps its own copy of the rooms.
     */
    private List<RoomNameAndId> rooms;
    private final RoomAvailabilityOverviewViewModel viewModel;
    /**
     * The pixel bottom that the last room row is sized against. The fragment sets it on each
     * layout of the list.
     */
    private int anchorBottom;
    /**
     * The gap from the last row's bottom to anchorBottom. measureBottomOffset writes it, and the
     * global-layout listener reads it.
     */
    private int bottomOffset;

    private LifecycleOwner lifecycleOwner;

    public RoomsAdapter(RoomAvailabilityOverviewViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Registers a one-shot global-layout listener on the root view. When it runs, a positive
     * bottomOffset is added to the row's minimum height, and a zero or negative gap gives the card
     * bottom margins instead. Example: measured height 200 with bottomOffset 150 gives a minimum
     * height of 350.
     */
    private void applyMinHeightAfterLayout(RoomViewHolder holder) {
        // We compensate by adding extra offset to the view's height.
        holder.getItemView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bottomOffset > 0) {
                    holder.getItemView().setMinimumHeight(holder.getItemView().getMeasuredHeight() + bottomOffset);
                } else {
                    holder.applyBottomCardMargins();
                }

                holder.getItemView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void adjustHeightOnLayoutChange(RoomViewHolder holder) {
        // Used when one room is both first and last. Both branches give the height plus the gap to
        // the anchor. Example: anchor 1200, bottom 1000, height 300 gives 500; bottom 1300 gives
        // 200.
        holder.getItemView().addOnLayoutChangeListener(((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
            int bottom = holder.getItemView().getBottom();
            int offset;

            if (anchorBottom - bottom > 0) {
                offset = holder.getItemView().getMeasuredHeight() + anchorBottom - bottom;
            } else {
                offset = holder.getItemView().getMeasuredHeight() + (anchorBottom - bottom);
            }

            // Every layout pass calls this listener; only a new height lays the card out again.
            if (holder.getItemView().getMinimumHeight() == offset) return;
            holder.getItemView().setMinimumHeight(offset);
            holder.getItemView().getLayoutParams().height = offset;
            holder.applyTopCardMargins();
        }));
    }

    /**
     * Adds a one-shot listener for the root view's next layout change. It stores anchorBottom
     * minus the row's bottom, so anchor 900 and bottom 1000 gives -100, and the card gets bottom
     * margins at once.
     */
    private void measureBottomOffset(RoomViewHolder holder) {
        holder.getItemView().getRootView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                holder.getItemView().getRootView().removeOnLayoutChangeListener(this);
                int itemBottom = holder.getItemView().getBottom();
                bottomOffset = anchorBottom - itemBottom;

                if (bottomOffset < 0) {
                    holder.applyBottomCardMargins();
                }
            }
        });
    }

    /**
     * The first room row is always adapter position 2, after the header and the search card.
     */
    private boolean isFirstItem(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition() == 2;
    }

    /**
     * With three rooms the count is 5, and the last row is position 4 because 4 - 3 = 1.
     */
    private boolean isLastItem(RecyclerView.ViewHolder holder) {
        int mainAdapterPosition = holder.getAdapterPosition() - rooms.size();
        return mainAdapterPosition == 1;
    }

    private void bindRoomHolder(RecyclerView.ViewHolder holder, int position) {
        // Also reached when a non-room holder lands here or no rooms are set. The error is logged
        // and nothing is bound.
        if (!(holder instanceof RoomViewHolder) || rooms == null || rooms.isEmpty()) {
            viewModel.config.logError(TAG + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required + "
                            + "position: " + position + " holderType" + getItemViewType(position)
                    , new IllegalStateException());
            return;
        }

        RoomViewHolder viewHolder = (RoomViewHolder) holder;

        // Adapter positions are 2 higher than list indexes.
        viewHolder.bindRoom(rooms.get(position - 2));


        // A single room is both first and last, so this check must come before the two one-sided
        // branches.
        if (isFirstItem(holder) && isLastItem(holder)) {
            adjustHeightOnLayoutChange(viewHolder);
            viewHolder.setIsRecyclable(false);
        } else if (isFirstItem(holder)) {
            viewHolder.applyRoundedCardMargins();
            viewHolder.setIsRecyclable(false);
        } else if (isLastItem(holder)){
            applyMinHeightAfterLayout(viewHolder);
            measureBottomOffset(viewHolder);
            viewHolder.setIsRecyclable(false);
        } else {
            // A middle row may reuse a holder, so its content margins are reset before it is
            // shown.
            viewHolder.resetCardMargins();
            viewHolder.setIsRecyclable(true);
        }
    }

    @Override
    public int getItemCount() {
        // Before setRooms the list is null, and only the header and the search card show. For an
        // empty list both branches give the same count of 2.
        if (rooms == null || rooms.isEmpty()) {
            return 2; // Header and search card
        }

        return rooms.size() + 2; // Header and search card
    }

    /**
     * The argument must not be null. bindRooms in the fragment checks this before calling.
     */
    public void setRooms(List<RoomNameAndId> rooms) {
        if (this.rooms == null) {
            this.rooms = new ArrayList<>();
        }

        this.rooms.clear();
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    public void setAnchorBottom(int bottom) {
        this.anchorBottom = bottom;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int holderType = getItemViewType(holder.getAdapterPosition());

        switch (holderType) {
            case 0: // HEADER
            case 1: // SEARCH_CARD, do nothing
                break;

            default: // ROOM
                bindRoomHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        switch (viewType) {
            case 0: // HEADER
            {
                View view = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                return new ResizableViewHolder(view);
            }
            case 1: {// SEARCH_CARD
                RoomSearchCardBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.room_availability_search_card, parent, false);

                binding.setVariable(47, viewModel);

                // The search card holder gets the lifecycle owner so its binding can observe
                // LiveData.
                return new SearchCardViewHolder(binding, viewModel, this.lifecycleOwner);
            }
            case 2: { // ROOM
                RoomAvailabilityOverviewBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.room_availability_overview_list_item, parent, false);

                binding.setVariable(47, viewModel);

                return new RoomViewHolder(binding);
            }
            // An unknown view type is logged and gets a generic detail item, so creation still
            // returns a holder.
            default:
                viewModel.config.logError(TAG + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType, new IllegalStateException());

                View view = inflater.inflate(R.layout.item_generic_detail, parent, false);
                return new ResizableViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0; // HEADER

            case 1:
                return 1; // SEARCH_CARD

            default:
                return 2; // ROOM
        }
    }
}
