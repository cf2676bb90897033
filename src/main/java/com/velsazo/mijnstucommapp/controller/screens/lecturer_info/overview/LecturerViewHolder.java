/*
 * Holds one lecturer row's card and restyles it by its position in a grouped list. A top card gets
 * padding above and below its content, rounded top corners and a negative bottom margin so the
 * next card overlaps it. Middle cards get only bottom padding, a bottom card gets top padding and
 * a 5dp radius, and plain cards get no padding. The card's original background and radius are
 * captured once at construction so the middle and plain styles can restore them when a recycled
 * holder is bound again.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.CardTextBinding;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.studentapp.R;

public class LecturerViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Converted from dp once when the class loads; used as vertical spacing between the card edge
     * and its content.
     */
    private static final int CARD_MARGIN = AndroidUtil.dpToPx(30);
    private CardTextBinding binding;
    private View rootView;
    private final android.graphics.drawable.Drawable defaultBackground;
    private final float defaultRadius;

    public LecturerViewHolder(CardTextBinding binding)
    {
        super(binding.getRoot());

        this.binding = binding;
        rootView = binding.getRoot();
        // Captured before any style runs, so these are the layout's own values and not ones left
        // by an earlier bind.
        defaultBackground = binding.card.getBackground();
        defaultRadius = binding.card.getRadius();
    }

    private void resetCardShape(CardView card)
    {
        // The cast requires the card to be the item's direct RecyclerView child; top and bottom
        // margins go back to 0 while start and end are kept.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) card.getLayoutParams();
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), 0);
        card.setLayoutParams(layoutParams);
        card.setBackground(defaultBackground);
        card.setRadius(defaultRadius);
    }

    public void applyMiddleStyle()
    {
        CardView card = binding.card;
        // The card's first child holds the content, and its margins act as inner padding: the top
        // style puts CARD_MARGIN above and below it, the plain style none.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        lp.setMargins(lp.getMarginStart(), 0, lp.getMarginEnd(), CARD_MARGIN);
        card.getChildAt(0).setLayoutParams(lp);
        resetCardShape(card);
    }

    public void applyTopStyle()
    {
        CardView card = binding.card;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        lp.setMargins(lp.getMarginStart(), CARD_MARGIN, lp.getMarginEnd(), CARD_MARGIN);
        card.getChildAt(0).setLayoutParams(lp);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) card.getLayoutParams();
        // A -5dp bottom margin pulls the next item up by 5dp so it overlaps this card's bottom
        // edge.
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), AndroidUtil.dpToPx(-5));
        card.setLayoutParams(layoutParams);

        card.setBackgroundResource(R.drawable.card_view_top_corners_rounded);
    }

    public void applyBottomStyle()
    {
        CardView card = binding.card;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        lp.setMargins(lp.getMarginStart(), CARD_MARGIN, lp.getMarginEnd(), 0);
        card.getChildAt(0).setLayoutParams(lp);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) card.getLayoutParams();
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), AndroidUtil.dpToPx(-5));
        card.setLayoutParams(layoutParams);
        // Unlike applyTopStyle, the background is left as it is and only the corner radius is set
        // to 5dp.
        card.setRadius(AndroidUtil.dpToPx(5));
    }

    public View getRootView()
    {
        return rootView;
    }

    public void applyPlainStyle()
    {
        CardView card = binding.card;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) card.getChildAt(0).getLayoutParams();
        lp.setMargins(lp.getMarginStart(), 0, lp.getMarginEnd(), 0);
        card.getChildAt(0).setLayoutParams(lp);
        resetCardShape(card);
    }

    public void onLecturerClick(String lecturerName)
    {
        // Only sets the bound text; no click handling happens here.
        binding.setText(lecturerName);
    }
}
