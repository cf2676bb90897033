/*
 * Holds one room row of the overview list and reshapes its card for where the row sits: top,
 * bottom, a single row or the middle. Each shape method edits the margins of the card's first
 * child, whose params must be FrameLayout.LayoutParams. Some methods also change the card's own
 * RecyclerView margins, background or radius. Sizes are given in dp and converted to pixels.
 */
package com.velsazo.mijnstucommapp.controller.screens.room_availability.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.RoomAvailabilityOverviewBinding;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.studentapp.R;

public class RoomViewHolder extends RecyclerView.ViewHolder {
    private RoomAvailabilityOverviewBinding binding;
    private View itemView;

    RoomViewHolder(RoomAvailabilityOverviewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemView = binding.getRoot();
    }

    void applyBottomCardMargins() {
        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();
        // Zeroes the content's top margin and sets its bottom margin to 30dp.
        cardLayoutParams.setMargins(cardLayoutParams.getMarginStart(), 0, cardLayoutParams.getMarginEnd(), AndroidUtil.dpToPx(30)); // Set bottom margin
        binding.cardView.getChildAt(0).setLayoutParams(cardLayoutParams);
    }

    /**
     * Used when one row is both first and last: the content gets 30dp margins at both ends, and
     * the card gets top-rounded corners.
     */
    void applyTopCardMargins() {
        // Get/set margins of the card's content
        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();
        cardLayoutParams.setMargins(cardLayoutParams.getMarginStart(), AndroidUtil.dpToPx(30), cardLayoutParams.getMarginEnd(), AndroidUtil.dpToPx(30)); // Set top and bottom margins
        binding.cardView.getChildAt(0).setLayoutParams(cardLayoutParams);

        // Get/set margins of the card view itself, with a negative bottom margin
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        // The -5dp bottom margin makes the next item overlap this card by 5dp.
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), AndroidUtil.dpToPx(-5));
        binding.cardView.setLayoutParams(layoutParams);

        // Set top rounded corners background
        binding.cardView.setBackgroundResource(R.drawable.card_view_top_corners_rounded);
    }

    /**
     * Used for the first of several rows: the content gets a 30dp top margin, the card overlaps
     * the next row and gets a 5dp corner radius.
     */
    void applyRoundedCardMargins() {
        // Get/set margins of the card's content
        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();
        cardLayoutParams.setMargins(cardLayoutParams.getMarginStart(), AndroidUtil.dpToPx(30), cardLayoutParams.getMarginEnd(), 0); // Set top margin
        binding.cardView.getChildAt(0).setLayoutParams(cardLayoutParams);

        // Get/set margins of the card view itself, with a negative bottom margin
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), AndroidUtil.dpToPx(-5));
        binding.cardView.setLayoutParams(layoutParams);

        // Set corner radius
        binding.cardView.setRadius(AndroidUtil.dpToPx(5));
    }

    /**
     * Returns the same view as the inherited itemView.
     */
    View getItemView() {
        return this.itemView;
    }

    /**
     * Zeroes only the content's top and bottom margins. The card's own margins, background and
     * radius stay as they were set.
     */
    void resetCardMargins() {
        FrameLayout.LayoutParams cardLayoutParams = (FrameLayout.LayoutParams) binding.cardView.getChildAt(0).getLayoutParams();
        cardLayoutParams.setMargins(cardLayoutParams.getMarginStart(), 0, cardLayoutParams.getMarginEnd(), 0);
        binding.cardView.getChildAt(0).setLayoutParams(cardLayoutParams);
    }

    void bindRoom(RoomNameAndId room) {
        binding.setRoomNameAndId(room);
    }
}
