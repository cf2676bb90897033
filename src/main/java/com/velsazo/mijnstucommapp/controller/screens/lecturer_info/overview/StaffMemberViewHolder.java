/*
 * Restyles a staff member card by its position in a grouped list, using the same inner padding and
 * overlap scheme as the lecturer cards but with only top, middle and plain styles. The card's own
 * margins and background are saved lazily the first time the top style is applied. clearTopStyle
 * restores them, and the middle and plain styles call it first, so a recycled holder that was a
 * top card regains its normal look. topStyleApplied records whether the saved defaults are live
 * and keeps them from being overwritten.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.StaffMemberItemBinding;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.studentapp.R;

public class StaffMemberViewHolder extends RecyclerView.ViewHolder
{
    private static final int CARD_MARGIN = AndroidUtil.dpToPx(30);

    private StaffMemberItemBinding binding;
    private View rootView;

    /**
     * True while the card carries top-style changes; the three fields below hold values to restore
     * only while it is true.
     */
    private boolean topStyleApplied;
    private int defaultCardTopMargin;
    private int defaultCardBottomMargin;
    private Drawable defaultCardBackground;

    public StaffMemberViewHolder(StaffMemberItemBinding binding)
    {
        super(binding.getRoot());

        this.binding = binding;
        rootView = binding.getRoot();
    }

    private void clearTopStyle()
    {
        // There is nothing to undo when the top style was never applied or was already cleared,
        // and the saved fields would hold no real values.
        if (!topStyleApplied) return;
        CardView card = binding.card;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) card.getLayoutParams();
        // For example, a card whose layout gave it 8px top and bottom margins gets 0 and -5dp from
        // the top style and 8 and 8 back here.
        layoutParams.setMargins(layoutParams.getMarginStart(), defaultCardTopMargin, layoutParams.getMarginEnd(), defaultCardBottomMargin);
        card.setLayoutParams(layoutParams);
        card.setBackground(defaultCardBackground);
        topStyleApplied = false;
    }

    public void applyMiddleStyle()
    {
        clearTopStyle();
        CardView card = binding.card;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        lp.setMargins(lp.getMarginStart(), 0, lp.getMarginEnd(), CARD_MARGIN);
        card.getChildAt(0).setLayoutParams(lp);
    }

    public void applyTopStyle()
    {
        CardView card = binding.card;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        lp.setMargins(lp.getMarginStart(), CARD_MARGIN, lp.getMarginEnd(), CARD_MARGIN);
        card.getChildAt(0).setLayoutParams(lp);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) card.getLayoutParams();
        // Defaults are saved only on the first of repeated top-style calls; saving again would
        // record the top style's own 0 and -5dp as defaults.
        if (!topStyleApplied)
        {
            defaultCardTopMargin = layoutParams.topMargin;
            defaultCardBottomMargin = layoutParams.bottomMargin;
            defaultCardBackground = card.getBackground();
            topStyleApplied = true;
        }
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), AndroidUtil.dpToPx(-5));
        card.setLayoutParams(layoutParams);

        card.setBackgroundResource(R.drawable.card_view_top_corners_rounded);
    }

    public View getRootView()
    {
        return rootView;
    }

    public void applyPlainStyle()
    {
        clearTopStyle();
        CardView card = binding.card;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        lp.setMargins(lp.getMarginStart(), 0, lp.getMarginEnd(), 0);
        card.getChildAt(0).setLayoutParams(lp);
    }

    public void onStaffMemberClick(StaffMember staffMember)
    {
        // Only hands the model to the binding; the layout decides what is shown from it.
        binding.setStaffMember(staffMember);
    }
}
